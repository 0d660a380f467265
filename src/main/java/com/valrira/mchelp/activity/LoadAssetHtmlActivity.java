/*
 * Supplies activity_load_asset_html as its layout. ButterKnife fills topbar and webView from the
 * ids tb and wv, and no URL or HTML is loaded into the WebView here.
 */
package com.valrira.mchelp.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.view.TopBar;

/**
 * A title bar over a WebView for a bundled HTML page; nothing opens it yet.
 */
public class LoadAssetHtmlActivity extends BaseActivity {
    @BindView(R.id.tb)
    public TopBar topbar;
    @BindView(R.id.wv)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_asset_html;
    }
}
