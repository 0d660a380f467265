/*
 * Returns activity_video_detail as its layout and adds no loading, listeners or state.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

/**
 * The course detail screen; it only opens.
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }
}
