/*
 * Shows hot courses as RecyclerView rows, with a free look and a paid look. onCreateViewHolder
 * inflates a row and ButterKnife fills the holder's views. onBindViewHolder writes one bean into
 * those views and then stores the bean in the holder. The click listener is set once per holder
 * and reads that stored bean, so a click acts on whichever item was last bound to the row.
 */
package com.valrira.mchelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import base.BaseRecyclerAdapter;

import utils.ViewUtils;

public class RvHotCourseAdapter extends BaseRecyclerAdapter<SubjectData.HotsBean, RvHotCourseAdapter.ViewHolder> {
    public RvHotCourseAdapter(Context context, List<SubjectData.HotsBean> datas) {
        super(context);
        setData(datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.HotsBean bean = mData.get(position);
        // Visibilities are set in both branches because a recycled holder keeps whatever the
        // previous item left. Free items use getImg for the picture and getIslearning for the
        // count. Paid items use getPic_url and getBuyers.
        if (bean.isFree()) {
            holder.llPriceContainer.setVisibility(View.GONE);
            holder.tvSerialized.setVisibility(View.GONE);
            holder.tvHaveBuy.setVisibility(View.GONE);
            imageLoader.load(bean.getImg(), holder.ivCourse);
            holder.tvHaveSee.setText(String.valueOf( bean.getIslearning()));
        } else {
            holder.llPriceContainer.setVisibility(View.VISIBLE);
            imageLoader.load(bean.getPic_url(), holder.ivCourse);
            // The serial badge shows while fewer videos are out than the total: videos "8" of
            // total "10" shows it, and "10" of "10" hides it. A non-numeric count throws
            // NumberFormatException here.
            if (Integer.parseInt(bean.getVideos()) >= Integer
                    .parseInt(bean.getTotal_videos())) {
                holder.tvSerialized.setVisibility(View.GONE);
            }else {
                holder.tvSerialized.setVisibility(View.VISIBLE);
            }
            holder.tvHaveSee.setText(String.valueOf( bean.getBuyers()));
            holder.tvNowPrice.setText(bean.getPrice());
            holder.tvOldPrice.setText(bean.getYprice());
            // strike-through line spans the original price block
            holder.tvOldPriceLine.setWidth(ViewUtils.getWidth(holder.llYpriceContainer) + 2);
            // Only a have_buy value of exactly 1 shows the bought tag.
            holder.tvHaveBuy.setVisibility(bean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.tvCourseTitle.setText(bean.getTitle());
        // The bean is stored after the views are set, so this holder's click listener acts on the
        // item now shown.
        ViewHolder.bindBean(holder, bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so its layout params come
        // from the RecyclerView.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_course_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);

        return viewHolder;
    }

    /**
     * The class is non-static so its click listener can reach the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        public TextView tvHaveSee;
        @BindView(R.id.ll_price_container)
        public LinearLayout llPriceContainer;
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        public TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        public LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        public TextView tvOldPriceLine;
        /**
         * The item last bound through bindBean. The click listener reads it.
         */
        public SubjectData.HotsBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initClickListener();
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Free items open VideoFullActivity, passing the playlist id, share id, title
                    // and picture in a Bundle. Paid items open VideoDetailActivity for a result
                    // under request code 5007, passing the course and subject ids. Both branches
                    // log the same analytics event first.
                    if (bean.isFree()) {
                        MobclickAgent.onEvent(mContext, "mycourse_item_mid");
                        Intent i = new Intent(mContext, VideoFullActivity.class);
                        Bundle b = new Bundle();
                        b.putString("pl_id", bean.getPl_id());
                        b.putString("shareId", bean.getId());
                        b.putString("title", bean.getTitle());
                        b.putString("picUrl", bean.getImg());
                        i.putExtras(b);
                        mContext.startActivity(i);
                    } else {
                        MobclickAgent.onEvent(mContext, "mycourse_item_mid");
                        // The cast below needs mContext to be an Activity; any other Context
                        // throws ClassCastException on the click.
                        Intent i = new Intent(mContext, VideoDetailActivity.class);
                        i.putExtra("cid", bean.getId());
                        i.putExtra("subject_id", bean.getSid());
                        ((Activity) mContext).startActivityForResult(i, 5007);
                    }


                }
            });
        }

        public static void bindBean(ViewHolder viewHolder, SubjectData.HotsBean datasBean) {
            viewHolder.setBean(datasBean);
        }

        private void setBean(SubjectData.HotsBean datasBean) {
            this.bean = datasBean;
        }
    }


}
