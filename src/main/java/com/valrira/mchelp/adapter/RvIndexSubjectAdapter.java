/*
 * Shows subjects as a row of items, each with an icon and a name. onBindViewHolder gives the first
 * item a left margin, picks the icon size by screen density and sets the subject name. The
 * holder's views are bound by ButterKnife when the holder is created.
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
import com.valrira.mchelp.bean.HostDataBean;

import java.util.List;

import base.BaseRecyclerAdapter;

import utils.DensityUtil;

public class RvIndexSubjectAdapter extends BaseRecyclerAdapter<HostDataBean.SubjectBean, RvIndexSubjectAdapter.ViewHolder> {


    public RvIndexSubjectAdapter(Context context, List<HostDataBean.SubjectBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(final RvIndexSubjectAdapter.ViewHolder holder, final int position) {
        // Every other position resets the margin to zero, because a recycled holder may still
        // carry the 38dp margin of position 0.
        if (position == 0) {//首项与屏幕左侧添加间距
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(DensityUtil.dp2px(mContext, 38), 0, 0, 0);
        }else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);

        }
        HostDataBean.SubjectBean bean = mData.get(position);
        // A density above 3, such as 3.5, loads getIcon3x. A density of 3 or less, such as 2.75 or
        // 3, loads getIcon2x.
        if (DensityUtil.getDensity(mContext)>3){
            imageLoader.load(bean.getIcon3x(),holder.iconSubject);
        }else {
            imageLoader.load(bean.getIcon2x(),holder.iconSubject);
        }
        holder.tvSubject.setText(bean.getSubject());
    }

    @Override
    public RvIndexSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so its params are created by
        // the RecyclerView, which the RecyclerView.LayoutParams cast in onBindViewHolder relies
        // on.
        View view = mInflater.inflate(R.layout.item_rv_index_subject, parent, false);
        RvIndexSubjectAdapter.ViewHolder holder = new RvIndexSubjectAdapter.ViewHolder(view);

        return holder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_subject)
        public ImageView iconSubject;
        @BindView(R.id.tv_subject)
        public TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
