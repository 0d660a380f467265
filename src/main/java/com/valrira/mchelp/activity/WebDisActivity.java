/*
 * All the work happens in initView: it looks up the two views, shows the title extra, and gives
 * the WebView a plain WebViewClient before loading jump_url.
 */
package com.valrira.mchelp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * Shows the web page given by the "jump_url" extra under the "title" extra.
 */
public class WebDisActivity extends BaseActivity {
    public TextView tvTitle;
    public WebView wvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        wvContent = (WebView) findViewById(R.id.wv_content);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Links open inside this page rather than in a browser.
        wvContent.setWebViewClient(new WebViewClient());
        // The client is set before this call, so redirects of this first load also stay in the
        // view.
        wvContent.loadUrl(getIntent().getStringExtra("jump_url"));
    }
}
