/*
 * Runs a membership page: it loads the user's phone and purchase status, then handles buying
 * through a two-step dialog with a text-message code. The purchase chain is submit order, then
 * send code, then verify code. `orderId` carries the id from the submit step to the send and
 * verify steps. Success, or a server report that the package was already bought, switches the
 * button to open the course list.
 */
package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PackageOrderBean;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import statusbar.StatusBarUtil;

import retrofit2.Call;

import base.BaseFragment;

import contract.CourseCenterView;

import util.ScreenUtil;

public class VipFragment extends BaseFragment implements CourseCenterView {


    @BindView(R.id.iv_vip_bg)
    public ImageView ivVipBg;
    @BindView(R.id.btn_vip)
    public Button btnVip;

    /**
     * Starts empty, so the dialog shows a blank number until the personal-info request succeeds.
     */
    public String phone = "";
    /**
     * Set only when `submitOrder` succeeds, and used afterwards by `sendSms` and `verifySms`.
     */
    public String orderId;
    public AlertDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_vip, container, false);
    }

    @Override
    public void initViews(View rootView) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The background height is 55% of the screen width, for example 594px on a 1080px-wide
        // screen.
        int desireHeight = (int) (0.55f * screenWidth);
        ivVipBg.getLayoutParams().height = desireHeight;
    }

    @Override
    public void setListeners() {
        btnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    @Override
    public void loadData() {
        // The two requests run independently. A failure here is ignored and leaves `phone`
        // unchanged.
        mApi.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean userInfo = response.getData();
                phone = userInfo.getPhone();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        // Uses the same fixed package id that `submitOrder` sends.
        mApi.getPackageIsBuy("354").enqueue(new HttpCallback<BaseResponse<PackageOrderBean>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<PackageOrderBean>> call,
                                  BaseResponse<PackageOrderBean> response) {
                PackageOrderBean packageBean = response.getData();
                // Only a value of 1 changes the button. Any other value leaves it in its current
                // state.
                if (packageBean.getHas_bought() == 1) {
                    updateBuyButton(true);
                }
            }
        });
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        // Both requests run again each time the page becomes visible.
        if (isVisible) loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarColor(getActivity(), Color.WHITE);
        }
    }

    /**
     * The first confirm tap hides the middle section, shows the code input and submits the order.
     * Once the input is visible, the next tap verifies the typed code. The dialog cannot be
     * cancelled, so only the cancel button or a successful verification closes it.
     */
    private void showConfirmDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog_vip_oder_confirm, null, false);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        TextView tvPhone = (TextView) dialogView.findViewById(R.id.tv_phone);
        final LinearLayout llInput = (LinearLayout) dialogView.findViewById(R.id.ll_input);
        final EditText etSms = (EditText) dialogView.findViewById(R.id.et_sms);
        final RelativeLayout rlMiddle = (RelativeLayout) dialogView.findViewById(R.id.rl_middle);
        tvPhone.setText("手机号码：" + phone);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llInput.getVisibility() == View.VISIBLE) {
                    String sms = etSms.getText().toString();
                    verifySms(sms);
                } else {
                    rlMiddle.setVisibility(View.GONE);
                    llInput.setVisibility(View.VISIBLE);
                    // Lets the soft keyboard show for the code input
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    submitOrder();
                }
            }
        });
        // The dialog is kept in a field so that the click handlers and `verifySms` can dismiss it
        // later.
        dialog = new MyDailogBuilder(context).setView(dialogView, true)
                .setWidthScale(0.83f)
                .setCancelable(false)
                .create()
                .show();
    }

    private void submitOrder() {
        // The order is created with the fixed package id and empty strings for the other two
        // arguments.
        mApi.postSubmitOrder("", "354", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                // The code is sent only after the order id is stored, because `sendSms` reads it
                // from the field.
                orderId = String.valueOf(response.getData().getId());
                sendSms();
            }
        });
    }

    private void sendSms() {
        mApi.getDianXinPaySms(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, "验证码发送异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void verifySms(String sms) {
        // Uses the `orderId` stored by the last successful `submitOrder`.
        mApi.verifyDianXinPaySms(orderId, sms).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, "验证码验证失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The dialog closes only when verification succeeds. After a failure it stays open
                // so the code can be typed again.
                dialog.dismiss();
                updateBuyButton(true);
                Toast.makeText(context, "订单正在处理，稍后前往我的课程学习！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passing true replaces the click listener, so the button opens the course list instead of the
     * purchase dialog. Passing false only resets the text and keeps the current listener.
     */
    private void updateBuyButton(boolean isVip) {
        if (isVip) {
            btnVip.setText("您已订购会员，去学习吧");
            btnVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyCourseActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            btnVip.setText("￥20/月 立即订购");
        }
    }

}
