/*
 * Shows the user's on-demand videos in a list, with a blank view when the list is null or empty or
 * the request fails. initData installs an empty list and adapter. Each onResume reloads the list
 * from the API, stores it in ondemandVideos and hands it to the adapter. Tapping an item builds a
 * VideoFullActivity intent with the video's vid, title and picture. It starts playback only on
 * wifi, or on another network when the CARD_NET_SWITCH preference is on; otherwise it shows a
 * toast or a dialog that leads to settings. Page start and end are reported to Umeng analytics in
 * onResume and onPause.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.OndemandVideoListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OndemadVideoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import prefs.SpUtil;

import retrofit2.Call;

import utils.NetworkUtil;

public class MyOndemandListActivity extends BaseActivity {
    @BindView(R.id.lv_ondemand)
    public ListView lvOndemand;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;

    public List<OndemadVideoBean> ondemandVideos;
    public OndemandVideoListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ondemnad_list;
    }

    @Override
    public void initView() {

    }

    private void loadVideos() {
        mAPIService.getOndemandVideoListData().enqueue(new HttpCallback<BaseResponse<List<OndemadVideoBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OndemadVideoBean>>> call, BaseResponse<List<OndemadVideoBean>> response) {
                // The field is replaced by the response list, and item clicks index into this same
                // list.
                ondemandVideos = response.getData();
                if (ondemandVideos != null) {
                    if (ondemandVideos.size() > 0) {
                        llBlank.setVisibility(View.GONE);
                    } else {
                        llBlank.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBlank.setVisibility(View.VISIBLE);
                }
                // The adapter is refreshed even when the list is null, alongside the blank view.
                adapter.refreshData(ondemandVideos);
            }

            @Override
            public void onError(int code, String message) {
                // On failure, the previously loaded list and adapter content stay in place behind
                // the blank view.
                llBlank.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloading on every resume means the list is fetched again after returning from playback
        // or settings.
        loadVideos();
        MobclickAgent.onPageStart("我的点播列表页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的点播列表页面");
        super.onPause();
    }

    @Override
    public void bindListeners() {
        lvOndemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes ondemandVideos directly, so it relies on the adapter
                // showing that list in the same order.
                OndemadVideoBean ondemadVideoBean = ondemandVideos.get(i);
                Intent intent = new Intent(MyOndemandListActivity.this, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", ondemadVideoBean.getVid());
                bundle.putString("title", ondemadVideoBean.getTitle());
                bundle.putString("picUrl", ondemadVideoBean.getImg());
                bundle.putBoolean("canShare", false);
                intent.putExtras(bundle);
                // Any network type other than -1 or 1 falls through to the CARD_NET_SWITCH
                // preference check.
                int networkType = NetworkUtil.getNetworkType(mContext);
                boolean cardNetSwitch = SpUtil.getBoolean(mContext, "CARD_NET_SWITCH");
                if (networkType == -1) { // no network
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                } else if (networkType == 1) { // wifi
                    startActivity(intent);
                } else if (cardNetSwitch) {
                    startActivity(intent);
                    Toast.makeText(mContext,"您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    // Without wifi or the preference, playback does not start; the positive button
                    // only opens SettingActivity.
                    new MyDailogBuilder(mContext)
                            .setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .setNegativeButton()
                            .setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(mContext, SettingActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts with an empty list so the adapter exists before the first loadVideos response
        // replaces the list.
        ondemandVideos = new ArrayList<>();
        adapter = new OndemandVideoListAdapter(mContext, ondemandVideos);
        lvOndemand.setAdapter(adapter);
    }
}
