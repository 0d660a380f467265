/*
 * Base for the app's activities. onCreate prepares the shared context and API service, sets and
 * binds the layout, and then calls four empty hooks, in a fixed order, for subclasses to override.
 * It also owns a single progress dialog for loading messages, and onDestroy tears down that dialog
 * and the view binding.
 */
package com.valrira.mchelp.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.RetrofitClient;

/**
 * Sets the layout, binds its views and runs the hooks in order: data, views, listeners, loads.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to the activity itself in onCreate, before any hook runs.
     */
    public Context mContext;
    public APIService mAPIService;
    public Unbinder unbinder;
    public ProgressDialog loadWindow;

    /**
     * 0 means the activity sets no content view.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAPIService = RetrofitClient.getAPIService();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding comes right after setContentView, so bound fields are ready before initData
            // and the later hooks. With layout 0 nothing is bound and unbinder stays null, which
            // onDestroy checks for.
            unbinder = ButterKnife.bind(this);
        }
        initData();
        initView();
        bindListeners();
        // loadData runs last, so a load can rely on the views and listeners set up by the earlier
        // hooks.
        loadData();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void bindListeners() {
    }

    public void loadData() {
    }

    public void showLoadWindow(String text) {
        // Created on first use and then reused, so repeated calls only change the message of the
        // one dialog.
        if (loadWindow == null) {
            loadWindow = new ProgressDialog(this);
        }
        loadWindow.setMessage(text);
        loadWindow.show();
    }

    public void hideLoadWindow() {
        if (loadWindow != null) {
            loadWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, because a dialog still showing when its
        // activity is destroyed leaks its window.
        hideLoadWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
