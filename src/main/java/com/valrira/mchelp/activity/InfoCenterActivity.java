/*
 * Shows a paged news list in a RecyclerView with pull-to-refresh and load-more, and opens a tapped
 * item in WebDisActivity. loadData, onRefresh and onLoadMore all lead to loadNews, which requests
 * one page asynchronously. On success, page 1 replaces newsList and the adapter's data, and later
 * pages are appended to both. The two must stay in step, because clicks index newsList by adapter
 * position. currentPage, taken from the server's reply, picks the next page and enforces the
 * ten-page cap.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.support.v7.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.InfoListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import itemclick.RecyclerItemClickListener;

/**
 * 新闻资讯界面
 */
public class InfoCenterActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_content_view)
    public RecyclerView rvInfoCenter;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.activity_info_center)
    public LinearLayout activityInfoCenter;
    /**
     * Built over newsList in initView; loadNews updates it alongside newsList so a clicked
     * position maps to the same item.
     */
    public InfoListAdapter infoListAdapter;
    public List<NewsDataBean.DataBean> newsList;
    /**
     * Last page number the server reported. It stays 0 until the first non-empty page arrives, so
     * a load-more before then requests page 1.
     */
    public int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_center;
    }

    @Override
    public void initView() {
        // The list is created before the adapter so the adapter starts with an empty, non-null
        // list.
        newsList = new ArrayList<>();
        infoListAdapter = new InfoListAdapter(mContext, newsList);
        rvInfoCenter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInfoCenter.setItemAnimator(new DefaultItemAnimator());
        rvInfoCenter.setAdapter(infoListAdapter);
        // The activity handles both pull gestures itself, and each one ends in loadNews.
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void bindListeners() {
        rvInfoCenter.addOnItemTouchListener(new RecyclerItemClickListener(rvInfoCenter) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The adapter position is used directly as an index into newsList, which only
                // works while loadNews updates both lists the same way.
                NewsDataBean.DataBean dataBean = newsList.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(mContext, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", dataBean.getLink());
                bundle.putString("title", dataBean.getTitle());
                bundle.putString("description", dataBean.getDescription());
                bundle.putString("image_url", dataBean.getImage());
                // The other extras come from the clicked item; jump_type is always the fixed value
                // "info_type" from this screen.
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The loading window opened here is closed by hideLoadWindow in either loadNews callback.
        showLoadWindow("加载中...");
        loadNews(1);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the success path replaces the list instead of
        // appending to it.
        loadNews(1);
    }

    @Override
    public void onLoadMore() {
        // Example: with currentPage 9, page 10 is requested. Once the server reports 10, the else
        // branch stops loading more and shows the toast, so the list ends after ten pages.
        if (currentPage <= 9) {
            loadNews(currentPage + 1);
        } else {
            crlRefresh.loadMoreComplete();
            Toast.makeText(this, "已无更多", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadNews(final int page) {
        // The call is asynchronous; page is final so the callback can tell a first-page load from
        // a later one.
        mAPIService.getNewsData(464, 10, page).enqueue(new HttpCallback<BaseResponse<NewsDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<NewsDataBean>> call, BaseResponse<NewsDataBean> response) {
                NewsDataBean newsDataBean = response.getData();
                List<NewsDataBean.DataBean> data = newsDataBean.getData();
                // A null or empty page leaves newsList, the adapter and currentPage unchanged, but
                // the indicators below are still stopped.
                if (data != null && data.size() != 0) {
                    // 第一页替换列表，其余页追加
                    if (page == 1) {
                        newsList = data;
                        infoListAdapter.setData(data);
                    } else {
                        newsList.addAll(data);
                        infoListAdapter.addData(data);
                    }
                    // This is taken from the response rather than from page, so the cap in onLoadMore()
                    // follows what the server reports.
                    currentPage = newsDataBean.getCurrent_page();
                }
                // Both indicators are stopped whatever started the load, since this callback
                // cannot tell a refresh from a load-more.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the indicators and loading window are cleared, so the user can
                // retry by pulling again.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoadWindow();
            }
        });
    }
}
