/*
 * Shows the package list under a header that leads to the customized-package screen, and fills the
 * list from one server request. The adapter keeps the `packages` list, and `loadData` swaps in the
 * response data through `updateData`. `setListeners` wires the header icon, so it needs
 * `initViews` to have already inflated the header.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.CustomizedPackageActivity;
import com.valrira.mchelp.adapter.RvPackagelistAdapter;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PagckageBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

import utils.DensityUtil;
import util.ListDividerDecoration;

public class PackageListFragment extends BaseFragment {


    @BindView(R.id.rv_package_list)
    public RecyclerView rvPackageList;
    public RvPackagelistAdapter adapter;
    /**
     * Starts empty so that the adapter has a list before the first response arrives. On success it
     * is replaced with the response list.
     */
    public List<PagckageBean> packages = new ArrayList<>();
    public ImageView customizedIcon;
    /**
     * Holds one shared instance across callers, so every `getInstance` returns the same fragment
     * once it has been created.
     */
    public static PackageListFragment instance;

    public static PackageListFragment getInstance() {
        if (instance == null) {
            instance = new PackageListFragment();
        }
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_package_list, null);
    }

    @Override
    public void initViews(View rootView) {
        adapter = new RvPackagelistAdapter(context, packages);
        View headerView = LayoutInflater.from(context).inflate(R.layout.customized_package_flg_layout, null);
        // Kept as a field because `setListeners` attaches the click handler to it later.
        customizedIcon = (ImageView) headerView.findViewById(R.id.iv_customized_package);
        // The header is added before the adapter is set on the list.
        adapter.addHeaderView(headerView);
        rvPackageList.setAdapter(adapter);
        rvPackageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by 0.5dp dividers in a light grey colour.
        rvPackageList.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(context, 0.5f), Color.parseColor("#E5E5E5"), true));
    }

    @Override
    public void setListeners() {
        // A `NullPointerException` would occur here if `initViews` had not run first, because this
        // relies on `customizedIcon`.
        customizedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomizedPackageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        showLoadWindow("正在加载中...");
        mApi.getPackageListData().enqueue(new HttpCallback<BaseResponse<List<PagckageBean>>>() {

            @Override
            public void onSuccess(Call<BaseResponse<List<PagckageBean>>> call, BaseResponse<List<PagckageBean>> response) {
                // The field now points at the response list, so the fragment and adapter refer to
                // the same new data.
                packages = response.getData();
                adapter.updateData(packages);
                hideLoadWindow();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                hideLoadWindow();
            }
        });
    }

}
