/*
 * Lists package beans. Each row shows the title, the price with the 元 suffix, and the current
 * grade and textbook pair. That condition text is the same for every row and comes from
 * setCondition, not from the beans.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.CustomizedPackageBean;

import java.util.List;

/**
 * Packages found for the chosen grade and textbook. It keeps the list it is given, which the
 * activity fills and clears in place.
 */
public class CustomizedPackageAdapter extends BaseAdapter {
    public Context context;
    public List<CustomizedPackageBean> packages;
    /**
     * Both are empty until setCondition is called, so until then each row's condition line is a
     * single space.
     */
    public String grade = "";
    public String textbook = "";

    public CustomizedPackageAdapter(Context context, List<CustomizedPackageBean> packages) {
        this.context = context;
        this.packages = packages;
    }

    /**
     * Only stores the values and does not notify, so rows already drawn keep the old condition
     * until the caller refreshes the adapter.
     */
    public void setCondition(String grade, String textbook) {
        this.grade = grade;
        this.textbook = textbook;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customized_package, parent, false);
        }
        // No holder is kept, so a recycled row is looked up again with findViewById. All three
        // texts are overwritten, so nothing from the previous position stays.
        CustomizedPackageBean bean = packages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_package_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_package_price)).setText(bean.getPrice() + "元");
        ((TextView) convertView.findViewById(R.id.tv_package_condition)).setText(grade + " " + textbook);
        return convertView;
    }
}
