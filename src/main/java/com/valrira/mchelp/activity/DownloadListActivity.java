/*
 * Supplies only its layout id to BaseActivity, with no data loading or listeners of its own.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * The download list screen; it only opens.
 */
public class DownloadListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }
}
