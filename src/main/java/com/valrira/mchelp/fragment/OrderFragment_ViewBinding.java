/*
 * Binds the four views that `OrderFragment` declares with `@BindView` to the views in the inflated
 * layout, and clears them again on unbind.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rvFragmentOrder = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvFragmentOrder'", RecyclerView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
    target.tvBlankDes = Utils.findRequiredViewAsType(source, R.id.tv_blank_des, "field 'tvBlankDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the target is cleared below before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the layout is gone.
    target.rvFragmentOrder = null;
    target.crlRefresh = null;
    target.layoutBlank = null;
    target.tvBlankDes = null;
  }
}
