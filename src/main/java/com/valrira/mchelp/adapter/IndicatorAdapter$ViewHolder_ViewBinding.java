/*
 * Finds the indicator TextView by id and stores it in IndicatorAdapter.ViewHolder, and clears it
 * on unbind.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndicatorAdapter.ViewHolder target;

  @UiThread
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if tv_indicator is absent or is not a TextView.
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorAdapter.ViewHolder target = this.target;
    // unbind works once; calling it a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicator = null;
  }
}
