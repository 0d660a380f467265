/*
 * Pairs a pull-to-refresh layout with the reply list. bindListeners points the refresh gesture at
 * loadData. loadData fetches the replies for id and, on success, builds a new
 * DiscussDetailListAdapter from them and sets it on the list. Both success and error end the
 * refresh spinner, so the layout never stays stuck refreshing.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.DiscussDetailListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

import retrofit2.Call;

/**
 * Lists the replies of one discussion, given by the String extra "id". Pulling down reloads them.
 * Replies can be liked only when the course was bought (have_buy == 1).
 */
public class DiscussDetailActivity extends BaseActivity {
    @BindView(R.id.ll_rootview)
    public RelativeLayout rootView;
    @BindView(R.id.can_content_view)
    public ListView lvNormalDiscuss;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout refreshLayout;
    @BindView(R.id.et_discuss)
    public EditText etDiscuss;
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    @BindView(R.id.icon_face)
    public IconTextView iconFace;
    @BindView(R.id.face_viewpager)
    public ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    public LinearLayout faceDotsContainer;
    @BindView(R.id.ll_face_container)
    public LinearLayout llFaceContainer;
    @BindView(R.id.layout_input)
    public LinearLayout layoutInput;
    public String id;
    public DiscussDetailListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void initData() {
        // A missing extra leaves id null, and that null is passed to getDiscussReply as it is.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        mAPIService.getDiscussReply(id).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                DiscussReplyBean data = response.getData();
                // A fresh adapter replaces the old one on every load. A refresh therefore shows
                // only the new reply list, and any state the old adapter held is dropped.
                adapter = new DiscussDetailListAdapter(mContext, data.getData());
                // Only a have_buy of exactly 1 counts as bought. 0 or any other value gives false.
                adapter.setPurchased(data.getHave_buy() == 1);
                lvNormalDiscuss.setAdapter(adapter);
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                // Ended here too, so a failed refresh does not leave the spinner running.
                refreshLayout.refreshComplete();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
