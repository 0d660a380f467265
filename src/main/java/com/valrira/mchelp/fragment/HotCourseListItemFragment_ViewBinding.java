/*
 * Butter Knife view binding for HotCourseListItemFragment. It sets the fragment's single
 * RecyclerView field from the source view and clears it on unbind.
 */
package com.valrira.mchelp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class HotCourseListItemFragment_ViewBinding implements Unbinder {
  public HotCourseListItemFragment target;

  @UiThread
  public HotCourseListItemFragment_ViewBinding(HotCourseListItemFragment target, View source) {
    this.target = target;

    // The lookup throws if rv_hot_course is missing or is not a RecyclerView.
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourseListItemFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotCourse = null;
  }
}
