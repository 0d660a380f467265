/*
 * Binds LoadAssetHtmlActivity's topbar to the TopBar with id tb and its webView to the WebView
 * with id wv, and sets both to null on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class LoadAssetHtmlActivity_ViewBinding implements Unbinder {
  public LoadAssetHtmlActivity target;

  @UiThread
  public LoadAssetHtmlActivity_ViewBinding(LoadAssetHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadAssetHtmlActivity_ViewBinding(LoadAssetHtmlActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'topbar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadAssetHtmlActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
  }
}
