/*
 * initView reads the title and picUrl extras of its intent. It shows the title and hands the URL
 * and ivCover to ImageLoader. The screen holds no other state and does no loading.
 */
package com.valrira.mchelp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;

import utils.ImageLoader;

/**
 * The video player screen. Playing is a stand-in: no player is part of the app, so the screen
 * shows only the video's "title" extra and its "picUrl" cover.
 */
public class VideoFullActivity extends BaseActivity {
    public TextView tvTitle;
    public ImageView ivCover;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_full;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        // A missing title gives null, which TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        ImageLoader.getInstance().load(getIntent().getStringExtra("picUrl"), ivCover);
    }
}
