/*
 * Connects the four views of a news list item to InfoListAdapter.ViewHolder's title, description,
 * image and time fields. The constructor performs the lookups, and unbind nulls the fields, only
 * once.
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

public class InfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfoListAdapter.ViewHolder target;

  @UiThread
  public InfoListAdapter$ViewHolder_ViewBinding(InfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different class.
    target.tv_InfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_InfoName'", TextView.class);
    target.tv_infoDescription = Utils.findRequiredViewAsType(source, R.id.tv_info_description, "field 'tv_infoDescription'", TextView.class);
    target.iv_infoPic = Utils.findRequiredViewAsType(source, R.id.iv_info_pic, "field 'iv_infoPic'", ImageView.class);
    target.tv_infoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tv_infoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat unbind fails at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.tv_InfoName = null;
    target.tv_infoDescription = null;
    target.iv_infoPic = null;
    target.tv_infoTime = null;
  }
}
