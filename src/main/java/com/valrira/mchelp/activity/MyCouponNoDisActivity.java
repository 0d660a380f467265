/*
 * loadData fetches the order's tickets and shows them through CouponAdapter. The response's list
 * is stored as tickets and also handed to the adapter, so a row position indexes the same list in
 * both. A row tap reaches both the adapter and checkedPosition, and 确定 reads checkedPosition to
 * build its result before finishing.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.List;

import adapters.CouponAdapter;

import retrofit2.Call;

/**
 * Picks a coupon for an order (int extra "orderId"). 确定 answers result 16 with
 * "checkedId" (the ticket's ut_id, "" for none) and "value" (its val, "0" for none).
 */
public class MyCouponNoDisActivity extends BaseActivity {
    public ListView lvCoupon;
    public TextView tvConfirm;
    public int orderId;
    public List<OrderInfoBean.TicketsBean> tickets;
    public CouponAdapter adapter;
    /**
     * Row of the chosen ticket, -1 while none is chosen.
     */
    public int checkedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_no_dis;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is sent to getOrderInfo as "0".
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    public void initView() {
        lvCoupon = (ListView) findViewById(R.id.lv_coupon);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void bindListeners() {
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter and the activity each keep the selection. Both are set here so the
                // check shown and the ticket returned always agree.
                adapter.select(position);
                checkedPosition = position;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no ticket chosen, this branch runs and never touches tickets. That includes
                // a tap on 确定 before the tickets arrive, while tickets is still null.
                if (checkedPosition == -1) {
                    intent.putExtra("checkedId", "");
                    intent.putExtra("value", "0");
                } else {
                    OrderInfoBean.TicketsBean ticket = tickets.get(checkedPosition);
                    intent.putExtra("checkedId", ticket.getUt_id());
                    intent.putExtra("value", ticket.getVal());
                }
                // Result code 16 is sent in both cases, whether a ticket was chosen or not.
                setResult(16, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        mAPIService.getOrderInfo(String.valueOf(orderId), 1).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, BaseResponse<OrderInfoBean> response) {
                tickets = response.getData().getTickets();
                adapter = new CouponAdapter(MyCouponNoDisActivity.this, tickets);
                lvCoupon.setAdapter(adapter);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
