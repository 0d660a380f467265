/*
 * Draws a row of page indicators from a list of Booleans. A true item becomes a 12 by 4 dp bar
 * with the selected background, and a false item a 5 by 4 dp dot with the unselected one. mData,
 * mContext and mInflater are inherited from BaseRecyclerAdapter. To move the highlight, change the
 * Booleans and rebind the affected positions.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;

import java.util.List;

import base.BaseRecyclerAdapter;

import utils.DensityUtil;

public class IndicatorAdapter extends BaseRecyclerAdapter<Boolean, IndicatorAdapter.ViewHolder> {

    public IndicatorAdapter(Context context, List<Boolean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(IndicatorAdapter.ViewHolder holder, int position) {
        // Each element is unboxed from Boolean, so a null entry throws NullPointerException.
        if (mData.get(position)) {
            // Width, height and background are all set in both branches, because a recycled holder
            // may last have shown the other state.
            holder.tvIndicator.setWidth(DensityUtil.dp2px(mContext,12));
            holder.tvIndicator.setHeight(DensityUtil.dp2px(mContext,4));
            holder.tvIndicator.setBackgroundResource(R.drawable.indicator_selected_shape);
        } else {
            holder.tvIndicator.setWidth(DensityUtil.dp2px(mContext,5));
            holder.tvIndicator.setHeight(DensityUtil.dp2px(mContext,4));
            holder.tvIndicator.setBackgroundResource(R.drawable.indicator_not_selected_shape);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the layout params be computed without attaching the view
        // yet, which RecyclerView requires.
        View view = mInflater.inflate(R.layout.rv_item_indicator_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_indicator)
        public TextView tvIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
