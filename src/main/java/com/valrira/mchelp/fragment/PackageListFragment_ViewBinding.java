/*
 * Binds the single `RecyclerView` field of `PackageListFragment` to the inflated layout and clears
 * it on unbind.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PackageListFragment_ViewBinding implements Unbinder {
  public PackageListFragment target;

  @UiThread
  public PackageListFragment_ViewBinding(PackageListFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout has no view with this id or if the view is not a
    // `RecyclerView`.
    target.rvPackageList = Utils.findRequiredViewAsType(source, R.id.rv_package_list, "field 'rvPackageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListFragment target = this.target;
    // The target is cleared before the field, so unbinding twice throws `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPackageList = null;
  }
}
