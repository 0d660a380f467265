/*
 * Binds order beans to confirm-order rows with the view-holder pattern. The first getView for a
 * fresh row inflates the layout, builds a ViewHolder and stores it as the row's tag; later calls
 * for recycled rows fetch it back. Each bind writes the name, price and yprice with the 元 suffix.
 * It then shows or hides the validity line according to the flag fixed at construction.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OrderInfoBean;

import java.util.List;

/**
 * Rows of the confirm-order list. It keeps the list it is given, which the activity fills in
 * place and then notifies. The validity line shows only when showValidity is true.
 */
public class ListViewConfirmOrderAdapter extends BaseAdapter {
    public Context context;
    public List<OrderInfoBean.OrderCommonBean> orders;
    /**
     * Has no setter, so one adapter shows the validity line on all rows or on none.
     */
    public boolean showValidity;

    public ListViewConfirmOrderAdapter(Context context, List<OrderInfoBean.OrderCommonBean> orders, boolean showValidity) {
        this.context = context;
        this.orders = orders;
        this.showValidity = showValidity;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirmorder, parent, false);
            holder = new ViewHolder(convertView);
            // The tag is what lets the else branch skip the four findViewById lookups when a row
            // is reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfoBean.OrderCommonBean bean = orders.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(bean.getPrice() + "元");
        holder.tvYprice.setText(bean.getYprice() + "元");
        // Visibility is set in both branches because a recycled row keeps the state it had for its
        // last position.
        if (showValidity) {
            holder.tvValidity.setVisibility(View.VISIBLE);
            holder.tvValidity.setText(bean.getValidity() + "有效期");
        } else {
            holder.tvValidity.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvYprice;
        public TextView tvValidity;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_order_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_order_price);
            tvYprice = (TextView) view.findViewById(R.id.tv_order_yprice);
            tvValidity = (TextView) view.findViewById(R.id.tv_order_validity);
            // The strike-through is set once, when the row is first built, because the holder and
            // its TextView live as long as the recycled row. setFlags replaces all paint flags, so
            // anti-aliasing has to be listed again here.
            tvYprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
