/*
 * Returns activity_package_detail as its layout and overrides nothing else of BaseActivity.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * The package detail screen; it only opens.
 */
public class PackageDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }
}
