/*
 * Activity that returns layout id 0 and leaves BaseActivity's listener, view and data setup hooks
 * empty.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.baseclass.BaseActivity;

public class MyTaskActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

}
