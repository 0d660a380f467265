package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import h.i_2;
import h.u0_2;

import v0.e_2;

public class CustomizedPackageActivity_ViewBinding implements Unbinder {
  public CustomizedPackageActivity target;

  @u0_2
  public CustomizedPackageActivity_ViewBinding(CustomizedPackageActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public CustomizedPackageActivity_ViewBinding(CustomizedPackageActivity target, View source) {
    this.target = target;

    target.vpCustomized = e_2.c(source, R.id.vp_customized, "field 'vpCustomized'", ViewPager.class);
    target.llGuideCircle = e_2.c(source, R.id.ll_guide_circle, "field 'llGuideCircle'", LinearLayout.class);
    target.tvCustomized = e_2.c(source, R.id.tv_customized, "field 'tvCustomized'", TextView.class);
    target.tvChooseItem = e_2.c(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.ivBack = e_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llContainer = e_2.c(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvChoosedClass = e_2.c(source, R.id.tv_choosed_class, "field 'tvChoosedClass'", TextView.class);
    target.tvChoosedTextbook = e_2.c(source, R.id.tv_choosed_textbook, "field 'tvChoosedTextbook'", TextView.class);
    target.tvReset = e_2.c(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.lvCustomized = e_2.c(source, R.id.lv_customized, "field 'lvCustomized'", ListView.class);
    target.rlCustomizedContainer = e_2.c(source, R.id.rl_customized_container, "field 'rlCustomizedContainer'", RelativeLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    CustomizedPackageActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity first, then nulls each field so its views are no longer
    // held.
    this.target = null;

    target.vpCustomized = null;
    target.llGuideCircle = null;
    target.tvCustomized = null;
    target.tvChooseItem = null;
    target.ivBack = null;
    target.llContainer = null;
    target.tvChoosedClass = null;
    target.tvChoosedTextbook = null;
    target.tvReset = null;
    target.lvCustomized = null;
    target.rlCustomizedContainer = null;
  }
}
