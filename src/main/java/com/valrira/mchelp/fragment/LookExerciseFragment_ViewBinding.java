/*
 * Butter Knife view binding for LookExerciseFragment. The constructor finds every listed view
 * under the source view by id and assigns it to the matching fragment field. Most are cast to a
 * concrete widget class, while the four dividers are kept as plain View. The views make up range,
 * result and time choosers, a title, a WebView inside a ScrollView, previous/next buttons around a
 * progress label, and a blank-state area. unbind nulls every field and forgets the fragment.
 */
package com.valrira.mchelp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class LookExerciseFragment_ViewBinding implements Unbinder {
  public LookExerciseFragment target;

  @UiThread
  public LookExerciseFragment_ViewBinding(LookExerciseFragment target, View source) {
    this.target = target;

    // The range, result and time choosers each bind a TextView, an IconTextView and an enclosing
    // RelativeLayout, in that order.
    target.tvExerciseRange = Utils.findRequiredViewAsType(source, R.id.tv_exercise_range, "field 'tvExerciseRange'", TextView.class);
    target.iconExerciseRange = Utils.findRequiredViewAsType(source, R.id.icon_exercise_range, "field 'iconExerciseRange'", IconTextView.class);
    target.layoutExerciseRange = Utils.findRequiredViewAsType(source, R.id.layout_exercise_range, "field 'layoutExerciseRange'", RelativeLayout.class);
    target.tvExerciseResult = Utils.findRequiredViewAsType(source, R.id.tv_exercise_result, "field 'tvExerciseResult'", TextView.class);
    target.iconExerciseResult = Utils.findRequiredViewAsType(source, R.id.icon_exercise_result, "field 'iconExerciseResult'", IconTextView.class);
    target.layoutExerciseResult = Utils.findRequiredViewAsType(source, R.id.layout_exercise_result, "field 'layoutExerciseResult'", RelativeLayout.class);
    target.tvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tvExerciseTime'", TextView.class);
    target.iconExerciseTime = Utils.findRequiredViewAsType(source, R.id.icon_exercise_time, "field 'iconExerciseTime'", IconTextView.class);
    target.layoutExerciseTime = Utils.findRequiredViewAsType(source, R.id.layout_exercise_time, "field 'layoutExerciseTime'", RelativeLayout.class);
    // layoutRangeChose is the LinearLayout that holds the three chooser rows.
    target.layoutRangeChose = Utils.findRequiredViewAsType(source, R.id.layout_range_chose, "field 'layoutRangeChose'", LinearLayout.class);
    // The dividers use findRequiredView without a type, so any view class works for these ids, but
    // each id must still exist.
    target.viewDivider4 = Utils.findRequiredView(source, R.id.view_divider4, "field 'viewDivider4'");
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.tvExerciseInfo = Utils.findRequiredViewAsType(source, R.id.tv_exerciseInfo, "field 'tvExerciseInfo'", TextView.class);
    // webviewContent is bound as a WebView and scrollView as a ScrollView; a different widget
    // class under either id makes binding throw.
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'viewDivider3'");
    // btnLast, tvExerciseProgress and btnNext sit in layoutButton, which is bound after them.
    target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btnLast'", Button.class);
    target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_progress, "field 'tvExerciseProgress'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", RelativeLayout.class);
    // tvBlank and its FrameLayout layoutBlank form the blank-state area.
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExerciseFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExerciseRange = null;
    target.iconExerciseRange = null;
    target.layoutExerciseRange = null;
    target.tvExerciseResult = null;
    target.iconExerciseResult = null;
    target.layoutExerciseResult = null;
    target.tvExerciseTime = null;
    target.iconExerciseTime = null;
    target.layoutExerciseTime = null;
    target.layoutRangeChose = null;
    target.viewDivider4 = null;
    target.viewDivider1 = null;
    target.tvVideoTitle = null;
    target.viewDivider2 = null;
    target.tvExerciseInfo = null;
    // The WebView reference is only dropped here; nothing in this method stops or destroys the
    // WebView.
    target.webviewContent = null;
    target.scrollView = null;
    target.viewDivider3 = null;
    target.btnLast = null;
    target.tvExerciseProgress = null;
    target.btnNext = null;
    target.layoutButton = null;
    target.tvBlank = null;
    target.layoutBlank = null;
  }
}
