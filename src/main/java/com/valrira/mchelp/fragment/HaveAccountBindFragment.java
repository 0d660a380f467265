/*
 * Links an existing phone-and-password account to a third-party sign-in and then opens the main
 * screen. loadData copies the third-party values (openid, type, access_token) out of the host
 * activity's intent. The click listener validates the inputs, locks the button, shows a loading
 * window and calls bindAccount. bindAccount sends everything in one request. Its callback either
 * unlocks the button and shows the server message, or saves the new token, reports any credits,
 * registers a push alias and starts MainActivity.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.LoginResponseBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import retrofit2.Call;

import base.BaseFragment;

import validator.AccountValidator;

public class HaveAccountBindFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_bind_login)
    public TextView tvBindLogin;
    /**
     * These three values are filled only by loadData and passed unchanged to bindAccount; each
     * stays null if the intent has no extras or lacks that key.
     */
    public String type;
    public String accessToken;
    public String openId;


    @Override
    public void loadData() {
        // Extras are read from the host activity's intent rather than fragment arguments, so the
        // activity must be launched with them.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openid");
            type = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_haveaccount, null);
        return view;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void setListeners() {
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked first, then the password; a failing check returns before
                // the button is locked, so it stays clickable.
                if (!AccountValidator.getInstance().checkPhone(etPhone.getText().toString(), context))
                    return;
                if (!AccountValidator.getInstance().checkPassword(etPassword.getText().toString(), context))
                    return;
                tvBindLogin.setText("绑定中");
                // Locking the button prevents a second request while one is in flight; both
                // onError and onSuccess unlock it again.
                tvBindLogin.setClickable(false);
                showLoadWindow("绑定登录中....");
                bindAccount(type, accessToken, openId);
            }
        });

    }

    public void bindAccount(String type, String accessToken, String openid) {
        // The literal "android" and "username" go out with the phone and password re-read from the
        // fields and the three third-party values, in that order.
        mApi.postUserNameLogin("android", "username", etPhone.getText().toString(), etPassword.getText().toString(), accessToken, openid, type)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        tvBindLogin.setText("绑定账号");
                        tvBindLogin.setClickable(true);
                        hideLoadWindow();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        String token = response.getData().getToken();
                        int credits = response.getData().getCridits();
                        String userId = response.getData().getUser_id();
                        // Only the token inside the stored RefreshTokenData is replaced, and the
                        // object is written back through setRefreshTokenData so the store keeps
                        // the change.
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                        // For example, credits of 5 shows "登录成功,+5积分"; 0 or less shows the plain
                        // message.
                        if (credits > 0) {
                            Toast.makeText(context, "登录成功,+" + credits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        PushAgent mPushAgent = PushAgent.getInstance(context);
                        // The returned user id becomes a push alias of type "cjkt_id", so pushes
                        // can target this user.
                        mPushAgent.addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                String log = "addAlias是否成功" + b;
                            }
                        });
                        // The button is unlocked before MainActivity starts; this fragment is not
                        // finished here.
                        hideLoadWindow();
                        tvBindLogin.setText("绑定账号");
                        tvBindLogin.setClickable(true);
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }
                });
    }


}
