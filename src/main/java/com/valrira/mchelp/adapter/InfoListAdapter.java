/*
 * Binds news items to RecyclerView rows showing a title, description, short date and image. The
 * date is cut from create_time by string splitting rather than date parsing, so its format
 * matters. mData, mInflater and imageLoader are inherited from BaseRecyclerAdapter, and each bind
 * sets all four views of the recycled holder.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.NewsDataBean;

import java.util.List;

import base.BaseRecyclerAdapter;

public class InfoListAdapter extends BaseRecyclerAdapter<NewsDataBean.DataBean, InfoListAdapter.ViewHolder> {

    public InfoListAdapter(Context context, List<NewsDataBean.DataBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(InfoListAdapter.ViewHolder holder, int position) {
        NewsDataBean.DataBean dataBean = mData.get(position);
        holder.tv_InfoName.setText(dataBean.getTitle());
        holder.tv_infoDescription.setText(dataBean.getDescription());
        //截取时间
        String date = dataBean.getCreate_time().split(" ")[0];
        // Keeps only the part of create_time before the first space, then splits that part on
        // dashes.
        String[] dateSplit = date.split("-");
        // A value shaped "yyyy-MM-dd HH:mm:ss" becomes "yyyy.MM.dd". A date part with fewer than
        // three dash-separated pieces throws ArrayIndexOutOfBoundsException.
        String dateTime=dateSplit[0]+"."+dateSplit[1]+"."+dateSplit[2];
        holder.tv_infoTime.setText(dateTime);
        // The image is loaded through the shared imageLoader into this row's ImageView.
        imageLoader.load(dataBean.getImage(),holder.iv_infoPic);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against parent without attaching it, so its XML layout params
        // apply.
        View view = mInflater.inflate(R.layout.item_rv_info_center, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info_name)
        public TextView tv_InfoName;
        @BindView(R.id.tv_info_description)
        public TextView tv_infoDescription;
        @BindView(R.id.iv_info_pic)
        public ImageView iv_infoPic;
        @BindView(R.id.tv_info_time)
        public TextView tv_infoTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
