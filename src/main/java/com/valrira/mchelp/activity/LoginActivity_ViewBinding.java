/*
 * Binds twenty-one view fields of LoginActivity to views found by id under a source view, and sets
 * the same twenty-one fields to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Each lookup requires the view to exist with the stated type,
 * so the layout must hold every id listed. Both the phone-and-password fields and the
 * phone-and-captcha fields are needed, along with the agreement, policy and social login views.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so views from any part of the login layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the field in the quoted
    // string. A layout change that drops or retypes any of these views fails here rather than
    // later.
    target.etUrlChange = Utils.findRequiredViewAsType(source, R.id.et_url_change, "field 'etUrlChange'", EditText.class);
    target.tvUrlChange = Utils.findRequiredViewAsType(source, R.id.tv_url_change, "field 'tvUrlChange'", TextView.class);
    target.tvChangeLoginType = Utils.findRequiredViewAsType(source, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.itvDelete = Utils.findRequiredViewAsType(source, R.id.itv_delete, "field 'itvDelete'", IconTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
    // The second phone field and its delete icon are separate views from etPhone and itvDelete, so
    // each login form keeps its own input.
    target.etSecondPhone = Utils.findRequiredViewAsType(source, R.id.et_second_phone, "field 'etSecondPhone'", EditText.class);
    target.itvSecondDelete = Utils.findRequiredViewAsType(source, R.id.itv_second_delete, "field 'itvSecondDelete'", IconTextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.flLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'flLogin'", FrameLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.llVerifyLogin = Utils.findRequiredViewAsType(source, R.id.ll_verify_login, "field 'llVerifyLogin'", LinearLayout.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    // Field name and id differ here (cbAgreement versus cb_user_agreement), so renaming either one
    // means updating this line.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbAgreement'", CheckBox.class);
    target.imgQQ = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQQ'", ImageView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind twice throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor one for one. A field added above but not cleared here
    // would keep its view referenced after unbind.
    target.etUrlChange = null;
    target.tvUrlChange = null;
    target.tvChangeLoginType = null;
    target.etPhone = null;
    target.itvDelete = null;
    target.etPassword = null;
    target.llPasswordLogin = null;
    target.etSecondPhone = null;
    target.itvSecondDelete = null;
    target.etCaptcha = null;
    target.tvSendCaptcha = null;
    target.tvUserAgreement = null;
    target.flLogin = null;
    target.layoutLogin = null;
    target.llVerifyLogin = null;
    target.tvForgetPassword = null;
    target.tvPolicy = null;
    target.cbAgreement = null;
    target.imgQQ = null;
    target.imgWechat = null;
    target.tvLoginType = null;
  }
}
