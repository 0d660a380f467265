/*
 * Attaches MyCourseActivity's four view fields and releases them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor finds each
 * required view by id, casts it to the field's type and stores it in the activity's public field.
 * unbind clears those fields and its own target, and a second call throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;

public class MyCourseActivity_ViewBinding implements Unbinder {
    public MyCourseActivity target;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
        this.target = target;

        target.tvToDownload = Utils.findRequiredViewAsType(source, R.id.itv_to_download, "field 'tvToDownload'", IconTextView.class);
        target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
        target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
        target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvToDownload = null;
        target.tlCourse = null;
        target.vpCourse = null;
        target.layoutBlank = null;
    }
}
