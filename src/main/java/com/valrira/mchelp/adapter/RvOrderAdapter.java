/*
 * Shows order beans in a RecyclerView and turns each order's status number into a label and up to
 * two action buttons. Every bind first hides both buttons, then shows only the ones the status
 * calls for, each wired to the callback with the order's id. The list lives in
 * BaseRecyclerAdapter. updateData replaces it through setData, and getDataList returns that same
 * list.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OrderBean;

import java.util.List;

import base.BaseRecyclerAdapter;

import listener.OrderActionCallback;

/**
 * Order rows: title, price, status and the actions the status allows.
 * Status 0 unpaid: 取消订单; 1 paid: none; 2 cancelled: 删除订单 and 再次购买; 3 refunding: 取消退款.
 * Each action hands the order's id to the callback.
 */
public class RvOrderAdapter extends BaseRecyclerAdapter<OrderBean, RvOrderAdapter.ViewHolder> {
    /**
     * Must be set with setOrderActionCallback before any action button is tapped, because the
     * click listeners call it without a null check.
     */
    public OrderActionCallback callback;

    /**
     * Takes no list; rows come from updateData.
     */
    public RvOrderAdapter(Context context) {
        super(context);
    }

    public void setOrderActionCallback(OrderActionCallback callback) {
        this.callback = callback;
    }

    public void updateData(List<OrderBean> data) {
        setData(data);
    }

    public List<OrderBean> getDataList() {
        // Returns the adapter's own list, not a copy, so changes made to it affect what the next
        // bind shows.
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderBean bean = mData.get(position);
        // Final so the anonymous listeners below can capture it. Each listener reports the id of
        // the order bound when it was created, and rebinding a recycled holder installs new
        // listeners.
        final String id = bean.getId();
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPrice.setText(bean.getPrice() + "元");
        // Both buttons are reset first. Otherwise a holder recycled from a status 2 row would keep
        // its 再次购买 button on a status 1 row, which should show none.
        holder.tvAction1.setVisibility(View.GONE);
        holder.tvAction2.setVisibility(View.GONE);
        switch (bean.getStatus()) {
            case 0:
                holder.tvStatus.setText("待付款");
                showAction(holder.tvAction1, "取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.cancelOrder(id);
                    }
                });
                break;
            case 1:
                holder.tvStatus.setText("已付款");
                break;
            case 2:
                holder.tvStatus.setText("已取消");
                showAction(holder.tvAction1, "删除订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.deleteOrder(id);
                    }
                });
                showAction(holder.tvAction2, "再次购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.buyNewly(id);
                    }
                });
                break;
            case 3:
                holder.tvStatus.setText("退款中");
                showAction(holder.tvAction1, "取消退款", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.cancelRefund(id);
                    }
                });
                break;
            // An unknown status clears the label and leaves both buttons hidden by the reset
            // above.
            default:
                holder.tvStatus.setText("");
                break;
        }
    }

    /**
     * Sets visibility, text and listener together, so a reused button never keeps the text or
     * handler of another status.
     */
    private static void showAction(TextView action, String text, View.OnClickListener listener) {
        action.setVisibility(View.VISIBLE);
        action.setText(text);
        action.setOnClickListener(listener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvStatus;
        public TextView tvAction1;
        public TextView tvAction2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_order_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvAction1 = (TextView) itemView.findViewById(R.id.tv_order_action1);
            tvAction2 = (TextView) itemView.findViewById(R.id.tv_order_action2);
        }
    }
}
