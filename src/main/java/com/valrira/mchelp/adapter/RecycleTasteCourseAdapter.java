/*
 * Binds the home page's free-course beans to RecyclerView cards. The list, the inflater and the
 * image loader come from BaseRecyclerAdapter as mData, mInflater and imageLoader. This class only
 * creates the holder and fills in the title and image.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.HostDataBean;

import java.util.List;

import base.BaseRecyclerAdapter;

/**
 * The home page's free courses in a horizontal row: image and title.
 */
public class RecycleTasteCourseAdapter extends BaseRecyclerAdapter<HostDataBean.FreesBean, RecycleTasteCourseAdapter.ViewHolder> {

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the card the parent's layout
        // params and leaves attaching it to the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_taste_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.FreesBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The image is requested on every bind, so a recycled holder is asked for the new
        // position's picture.
        imageLoader.load(bean.getImg(), holder.ivCourse);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCourse = (ImageView) itemView.findViewById(R.id.iv_taste_course);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_taste_title);
        }
    }
}
