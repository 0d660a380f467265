/*
 * Butter Knife view binding for HostFragment. The constructor looks up a dozen views under the
 * source view by id, casts each one and assigns it to a field of the fragment. Among them are the
 * refresh header and layout, several RecyclerViews, two ViewPagers, a tab bar and a banner. unbind
 * nulls every one of those fields and forgets the fragment, so a later call throws.
 */
package com.valrira.mchelp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TabLayout.TabLayout;

public class HostFragment_ViewBinding implements Unbinder {
  public HostFragment target;

  @UiThread
  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the stated class.
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_topbar_custom_service, "field 'ivCustomerService'", ImageView.class);
    target.rvIndexSubject = Utils.findRequiredViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    target.llFreeCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_free_course_container, "field 'llFreeCourseContainer'", LinearLayout.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.vpSpecialsCourse = Utils.findRequiredViewAsType(source, R.id.vp_specials_course, "field 'vpSpecialsCourse'", ViewPager.class);
    // The refresh layout and its header are bound separately, so code can reach the header view
    // directly.
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    // The field vpCourse is filled from the id can_scroll_view, so that id must be a ViewPager in
    // this layout.
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'vpCourse'", ViewPager.class);
    // The banner field comes from id cb_fragment_my_index and must be a ConvenientBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind hits this
    // exception rather than nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone, while the
    // fragment itself may live on.
    target.canRefreshHeader = null;
    target.ivCustomerService = null;
    target.rvIndexSubject = null;
    target.llFreeCourseContainer = null;
    target.rvTasteCourse = null;
    target.vpSpecialsCourse = null;
    target.crlRefresh = null;
    target.clSnackbar = null;
    target.rvIndicator = null;
    target.tabCourse = null;
    target.vpCourse = null;
    target.banner = null;
  }
}
