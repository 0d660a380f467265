/*
 * Pages through one category of orders in a list with pull-to-refresh and load-more, and runs
 * per-order actions such as cancel, delete, buy again and cancel refund against the server. The
 * `page` field is shared by the refresh, load-more and load paths. The order type comes from the
 * fragment arguments and is sent with every page request. Each action hands its result to the host
 * activity through `OrderActionListener`, which `onAttach` requires the activity to implement.
 */
package com.valrira.mchelp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.adapter.RvOrderAdapter;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OrderBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

import listener.OrderActionCallback;

import utils.DensityUtil;
import util.ListDividerDecoration;

/**
 * Each instance shows one order type and acts as the adapter's action callback and as the refresh
 * layout's refresh and load-more listener.
 */
public class OrderFragment extends BaseFragment implements OrderActionCallback, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.can_content_view)
    public RecyclerView rvFragmentOrder;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    @BindView(R.id.tv_blank_des)
    public TextView tvBlankDes;
    public RvOrderAdapter adapter;
    /**
     * One-based page counter: `onRefresh` resets it to 1, `onLoadMore` increments it, and a failed
     * later page is rolled back.
     */
    public int page = 1;
    public OrderActionListener listener;
    public int orderType;
    /**
     * Set only in `onStart`, so `loadDataIfStarted` does nothing until the fragment has started
     * once.
     */
    public boolean started = false;

    /**
     * Stores the type under the "type" key so that `initViews` can read it back after recreation.
     */
    public static OrderFragment newInstance(int orderType) {
        OrderFragment instance = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initViews(View rootView) {
        Bundle args = getArguments();
        // A missing argument leaves type 0, which falls to the default empty-list message.
        if (args != null) orderType = args.getInt("type", 0);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvOrderAdapter(context);
        rvFragmentOrder.setLayoutManager(new LinearLayoutManager(context));
        rvFragmentOrder.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(context, 7.5f), ContextCompat.getColor(context, R.color.divider_wide)));
        rvFragmentOrder.setAdapter(adapter);
        adapter.setOrderActionCallback(this);
        String blankDes = "";
        // Types 3 and 4 get their own empty-list messages, and every other value, including 0,
        // gets the default one.
        switch (orderType) {
            default:
                blankDes = "居然空空的，快去下单吧";
                break;
            case 3:
                blankDes = "您没有取消的订单哦";
                break;
            case 4:
                blankDes = "您没有退款的订单哦";
                break;
        }
        tvBlankDes.setText(blankDes);
        // The loading window stays up until a load callback or `loadDataIfStarted` hides it.
        showLoadWindow("正在加载中...");
    }

    /**
     * Before `onStart` it only closes the loading window opened in `initViews`, so no request is
     * sent.
     */
    public void loadDataIfStarted() {
        if (started) loadData();
        else hideLoadWindow();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void loadData() {
        // The page asked for decides whether the response replaces or extends the list; a failed
        // later page is asked for again by the next load-more.
        final int requestPage = page;
        mApi.getOrder(page, orderType).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The rollback happens only if no refresh or load-more has moved `page` since this
                // request. For example, a failed page 3 returns `page` to 2, so the next load-more
                // asks for 3 again. Page 1 is never decremented.
                if (page == requestPage && page > 1) page--;
                hideLoadWindow();
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                List<OrderBean> data = response.getData();
                // Page 1 replaces the list, and any later page is appended to it.
                if (requestPage == 1) adapter.updateData(data);
                else {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                // The blank layout depends on the merged list size, so an empty later page still
                // leaves earlier rows visible.
                if (adapter.getDataList().size() == 0) layoutBlank.setVisibility(View.VISIBLE);
                else layoutBlank.setVisibility(View.GONE);
                hideLoadWindow();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws `ClassCastException` if the host activity does not implement
        // `OrderActionListener`.
        listener = (OrderActionListener) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    // Loads the next page
    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    public void cancelOrder(String orderId) {
        // On success the loading window is left as is, and the list update is left to the host
        // through `listener`.
        showLoadWindow("正在加载中...");
        mApi.postCancelOrder(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                listener.onOrderCancelled();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoadWindow();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteOrder(String orderId) {
        showLoadWindow("正在加载中...");
        mApi.postDeleteOrder(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                listener.onOrderDeleted();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoadWindow();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void buyNewly(String orderId) {
        showLoadWindow("正在加载中...");
        // The id must parse as an int, or `parseInt` throws `NumberFormatException` before any
        // request is sent.
        mApi.postNewlyBuy(Integer.parseInt(orderId)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 5006);
                listener.onPurchaseStarted();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoadWindow();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void cancelRefund(String orderId) {
        showLoadWindow("正在加载中...");
        mApi.postCancelRefundOrder(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The host is told first, then the toast is shown.
                listener.refreshOrders();
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoadWindow();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callbacks the host activity gets after a server-side order action succeeds.
     */
    public interface OrderActionListener {
        void onPurchaseStarted();

        void refreshOrders();

        void onOrderCancelled();

        void onOrderDeleted();
    }
}
