/*
 * Binds the background image and buy button of `VipFragment` to the inflated layout, and releases
 * both on unbind.
 */
package com.valrira.mchelp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VipFragment_ViewBinding implements Unbinder {
  public VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Both lookups are required, so ButterKnife throws at bind time if either id is missing or has
    // the wrong view type.
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.btnVip = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'btnVip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Unbinding an already-cleared binding throws, because `target` is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipBg = null;
    target.btnVip = null;
  }
}
