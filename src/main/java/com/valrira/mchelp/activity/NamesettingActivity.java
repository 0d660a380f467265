/*
 * Lets the user change their name and sends it to the server. A tap on the complete button runs
 * AccountValidator.checkName on the entered text; only when that returns true is the button
 * relabeled and made unclickable while postUpdateProfile sends the name with field "username". On
 * success it restores the button, shows a toast and finishes. On error it restores the button and
 * shows the server's message so the user can retry. onResume and onPause report page start and end
 * to Umeng analytics.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

import validator.AccountValidator;

public class NamesettingActivity extends BaseActivity {


    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.btn_complete)
    public Button btnComplete;


    @Override
    public int getLayoutId() {
        return R.layout.activity_namesetting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("姓名设置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("姓名设置页面");
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountValidator.getInstance().checkName(editName.getText().toString(), NamesettingActivity.this)) {
                    btnComplete.setText("提交中…");
                    // Making the button unclickable blocks repeat submissions until one of the
                    // callbacks restores it.
                    btnComplete.setClickable(false);
                    submitName();
                }
            }

        });
    }

    private void submitName() {
        // The name is read again from the field at send time, not kept from the validation step.
        mAPIService.postUpdateProfile(editName.getText().toString(),"username").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(NamesettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(NamesettingActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
