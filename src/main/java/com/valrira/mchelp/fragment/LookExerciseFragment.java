/*
 * Declares the exercise page's layout and view references and nothing else. createView inflates
 * fragment_look_exercise, and each annotated field names one view inside it by id. No listeners,
 * loading or text setting appear here.
 */
package com.valrira.mchelp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import base.BaseFragment;

/**
 * The exercise viewer page: range, result and time choosers above one exercise, with previous and
 * next buttons and a blank view. It holds only the views of its binding.
 */
public class LookExerciseFragment extends BaseFragment {
    @BindView(R.id.tv_exercise_range)
    public TextView tvExerciseRange;
    @BindView(R.id.icon_exercise_range)
    public IconTextView iconExerciseRange;
    @BindView(R.id.layout_exercise_range)
    public RelativeLayout layoutExerciseRange;
    @BindView(R.id.tv_exercise_result)
    public TextView tvExerciseResult;
    @BindView(R.id.icon_exercise_result)
    public IconTextView iconExerciseResult;
    @BindView(R.id.layout_exercise_result)
    public RelativeLayout layoutExerciseResult;
    @BindView(R.id.tv_exercise_time)
    public TextView tvExerciseTime;
    @BindView(R.id.icon_exercise_time)
    public IconTextView iconExerciseTime;
    @BindView(R.id.layout_exercise_time)
    public RelativeLayout layoutExerciseTime;
    @BindView(R.id.layout_range_chose)
    public LinearLayout layoutRangeChose;
    @BindView(R.id.view_divider4)
    public View viewDivider4;
    @BindView(R.id.view_divider1)
    public View viewDivider1;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.view_divider2)
    public View viewDivider2;
    @BindView(R.id.tv_exerciseInfo)
    public TextView tvExerciseInfo;
    @BindView(R.id.webviewContent)
    public WebView webviewContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.view_divider3)
    public View viewDivider3;
    @BindView(R.id.btn_last)
    public Button btnLast;
    @BindView(R.id.tv_exercise_progress)
    public TextView tvExerciseProgress;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.layout_button)
    public RelativeLayout layoutButton;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would give the view a parent twice and make that add fail.
        return inflater.inflate(R.layout.fragment_look_exercise, container, false);
    }
}
