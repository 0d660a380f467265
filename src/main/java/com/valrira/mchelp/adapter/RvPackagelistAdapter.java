/*
 * Lists package beans in a RecyclerView, with an optional header view in front. When a header is
 * set, counts, view types and data indexes all shift by one. getItemCount adds the header,
 * getItemViewType reports position 0 as TYPE_HEADER, and onBindViewHolder subtracts one before
 * reading mData. The header arrives ready-made and is wrapped in a ViewHolder that is never bound.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.PagckageBean;

import java.util.List;

import base.BaseRecyclerAdapter;

/**
 * Package rows under an optional header view. With a header, position 0 is the header and row i
 * shows mData.get(i - 1).
 */
public class RvPackagelistAdapter extends BaseRecyclerAdapter<PagckageBean, RvPackagelistAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * Null until addHeaderView is called; every offset below depends on whether it is null.
     */
    public View headerView;

    public RvPackagelistAdapter(Context context, List<PagckageBean> data) {
        super(context, data);
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        // The notify is needed because adding the header changes the item count and shifts every
        // row by one.
        notifyDataSetChanged();
    }

    public void updateData(List<PagckageBean> data) {
        setData(data);
    }

    @Override
    public int getItemCount() {
        // For example, three packages give three positions without a header and four with one.
        return headerView == null ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header was inflated without a parent, so it gets full-width params here.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header holder is never bound, because onBindViewHolder returns early for
            // TYPE_HEADER, so whatever its lookups find goes unused.
            return new ViewHolder(headerView);
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        // With a header, position 1 reads mData.get(0) and position 3 reads mData.get(2); without
        // one, the index is the position itself.
        PagckageBean bean = mData.get(headerView == null ? position : position - 1);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPrice.setText(bean.getPrice() + "元");
        holder.tvYprice.setText(bean.getYprice() + "元");
        // Set on every bind, not once per holder. setFlags replaces all paint flags, which is why
        // anti-aliasing is included.
        holder.tvYprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        imageLoader.load(bean.getImg(), holder.ivPackage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPackage;
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvYprice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPackage = (ImageView) itemView.findViewById(R.id.iv_package);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_package_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_package_price);
            tvYprice = (TextView) itemView.findViewById(R.id.tv_package_yprice);
        }
    }
}
