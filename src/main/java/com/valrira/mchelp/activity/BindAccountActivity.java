/*
 * Supplies activity_bind_account and, in initView, places a new HaveAccountBindFragment into
 * fl_bind_container. Beyond hosting that fragment, the activity has no logic of its own.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.HaveAccountBindFragment;

/**
 * Hosts HaveAccountBindFragment, which reads the "openid", "type" and "access_token" extras of
 * this activity's intent.
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_bind_container, new HaveAccountBindFragment())
                .commit();
    }
}
