/*
 * Shows a list of strings as hot-search rows, one label per item. onCreateViewHolder inflates a
 * row and ButterKnife binds its label, and onBindViewHolder writes the string at that position
 * into the label.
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

public class RvHotSearchAdapter extends BaseRecyclerAdapter<String, RvHotSearchAdapter.ViewHolder> {

    public RvHotSearchAdapter(Context context, List<String> data) {
        // The base class keeps the list as mData, which onBindViewHolder reads by position.
        super(context, data);
    }

    @Override
    public void onBindViewHolder(final RvHotSearchAdapter.ViewHolder holder, final int position) {
        holder.tvBtn.setText(mData.get(position));

    }

    @Override
    public RvHotSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because no parent is passed, the row root's own layout_ attributes are not applied, and
        // the RecyclerView gives the row default layout params instead.
        View view = mInflater.inflate(R.layout.item_rv_hotsearch, null, false);


        RvHotSearchAdapter.ViewHolder holder = new RvHotSearchAdapter.ViewHolder(view);

        return holder;

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_btn)
        public TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
