/*
 * Fills GridViewQuesNumAdapter.ViewHolder's image and count fields by id on construction, and
 * nulls them on unbind.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class GridViewQuesNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GridViewQuesNumAdapter.ViewHolder target;

  @UiThread
  public GridViewQuesNumAdapter$ViewHolder_ViewBinding(GridViewQuesNumAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not an ImageView.
    target.ivSubjectBg = Utils.findRequiredViewAsType(source, R.id.iv_subject_bg, "field 'ivSubjectBg'", ImageView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewQuesNumAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubjectBg = null;
    target.tvQuestionNum = null;
  }
}
