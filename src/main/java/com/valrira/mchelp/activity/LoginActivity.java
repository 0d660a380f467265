/*
 * Supplies activity_login as its layout. Everything else is twenty @BindView fields, so any
 * behavior must be attached to these fields; the class has no listener, request or input check of
 * its own.
 */
package com.valrira.mchelp.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.view.IconTextView;

/**
 * The login screen (password or captcha login, QQ and WeChat icons, the user agreement). It holds
 * only the views of its binding; no login logic is wired here.
 */
public class LoginActivity extends BaseActivity {
    /**
     * ButterKnife fills each field from the view with that id. Binding fails when activity_login
     * lacks an id or holds a view of another type there, so a view removed from the layout needs
     * its field removed too.
     */
    @BindView(R.id.et_url_change)
    public EditText etUrlChange;
    @BindView(R.id.tv_url_change)
    public TextView tvUrlChange;
    @BindView(R.id.tv_change_login_type)
    public TextView tvChangeLoginType;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.itv_delete)
    public IconTextView itvDelete;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.ll_password_login)
    public LinearLayout llPasswordLogin;
    @BindView(R.id.et_second_phone)
    public EditText etSecondPhone;
    @BindView(R.id.itv_second_delete)
    public IconTextView itvSecondDelete;
    @BindView(R.id.et_captcha)
    public EditText etCaptcha;
    @BindView(R.id.tv_send_captcha)
    public TextView tvSendCaptcha;
    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.fl_login)
    public FrameLayout flLogin;
    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;
    @BindView(R.id.ll_verify_login)
    public LinearLayout llVerifyLogin;
    @BindView(R.id.tv_forget_password)
    public TextView tvForgetPassword;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    @BindView(R.id.cb_user_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.img_qq)
    public ImageView imgQQ;
    @BindView(R.id.img_wechat)
    public ImageView imgWechat;
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
