/*
 * Attaches MyOndemandListActivity's list, blank text and blank layout fields and releases them.
 * The one-argument constructor searches the activity window's decor view; the other finds each
 * required view by id and casts it to the field's type. unbind nulls those fields and its target,
 * and a second call throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class MyOndemandListActivity_ViewBinding implements Unbinder {
    public MyOndemandListActivity target;

    @UiThread
    public MyOndemandListActivity_ViewBinding(MyOndemandListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOndemandListActivity_ViewBinding(MyOndemandListActivity target, View source) {
        this.target = target;

        target.lvOndemand = Utils.findRequiredViewAsType(source, R.id.lv_ondemand, "field 'lvOndemand'", ListView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOndemandListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvOndemand = null;
        target.tvBlank = null;
        target.llBlank = null;
    }
}
