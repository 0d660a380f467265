/*
 * Binds the icon and label of a subject row holder by id, casting each to its field type. unbind
 * nulls both fields and can run only once per binding.
 */
package com.valrira.mchelp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvIndexSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvIndexSubjectAdapter.ViewHolder target;

  @UiThread
  public RvIndexSubjectAdapter$ViewHolder_ViewBinding(RvIndexSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field.
    target.iconSubject = Utils.findRequiredViewAsType(source, R.id.icon_subject, "field 'iconSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvIndexSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.iconSubject = null;
    target.tvSubject = null;
  }
}
