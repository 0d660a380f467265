/*
 * initView sets the switch from the stored CARD_NET_SWITCH value. bindListeners writes every later
 * toggle back through SpUtil, so each change is stored at once.
 */
package com.valrira.mchelp.activity;

import android.widget.CompoundButton;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.view.SwitchButton;

import prefs.SpUtil;

/**
 * Holds the CARD_NET_SWITCH setting (play videos over mobile data), which the players' callers
 * read before starting playback without wifi.
 */
public class SettingActivity extends BaseActivity {
    public SwitchButton sbCardNet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        sbCardNet = (SwitchButton) findViewById(R.id.sb_card_net);
        // What the switch shows when nothing is stored yet depends on SpUtil.getBoolean's default.
        sbCardNet.setChecked(SpUtil.getBoolean(mContext, "CARD_NET_SWITCH"));
    }

    @Override
    public void bindListeners() {
        sbCardNet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.put(mContext, "CARD_NET_SWITCH", isChecked);
            }
        });
    }
}
