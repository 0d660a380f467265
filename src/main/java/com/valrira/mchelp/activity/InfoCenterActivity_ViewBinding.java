/*
 * Binds InfoCenterActivity's view fields to views found by id under a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.mchelp.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class InfoCenterActivity_ViewBinding implements Unbinder {
  public InfoCenterActivity target;

  @UiThread
  public InfoCenterActivity_ViewBinding(InfoCenterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCenterActivity_ViewBinding(InfoCenterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.rvInfoCenter = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvInfoCenter'", RecyclerView.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.activityInfoCenter = Utils.findRequiredViewAsType(source, R.id.activity_info_center, "field 'activityInfoCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCenterActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; each field bound above
    // must also be cleared here.
    target.rvInfoCenter = null;
    target.canRefreshHeader = null;
    target.canRefreshFooter = null;
    target.crlRefresh = null;
    target.activityInfoCenter = null;
  }
}
