/*
 * Connects a discussion-reply row's views to DiscussDetailListAdapter.ViewHolder. The constructor
 * looks up each view by id and stores it in the matching public holder field, and unbind sets
 * those fields back to null. Binding happens once, at construction. unbind may run only once,
 * because it clears target and throws IllegalStateException if called again.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class DiscussDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DiscussDetailListAdapter.ViewHolder target;

  @UiThread
  public DiscussDetailListAdapter$ViewHolder_ViewBinding(DiscussDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if source has no view with this id
    // or the view is not of the given class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.itvLike = Utils.findRequiredViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The divider is stored as a plain View, so only presence is checked, not type.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the holder's fields can still
    // be reached below.
    DiscussDetailListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. Any later use of them
    // through this holder meets null.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvDiscussTime = null;
    target.tvContent = null;
    target.llInfoContainer = null;
    target.itvLike = null;
    target.tvCommentLikeNum = null;
    target.llContainer = null;
    target.viewDividerLine = null;
  }
}
