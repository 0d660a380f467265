/*
 * Shows a blocking notice that the session has ended, either because the account signed in on
 * another device or because the login expired, chosen by the "isOtherLogin" extra. Confirming
 * opens LoginActivity and closes this screen.
 */
package com.valrira.mchelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrira.mchelp.R;

public class DialogLoginOutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_login_out);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        Button  btnConfirm = (Button) findViewById(R.id.btn_confirm);
        // If the extra is missing it reads as false, so the expiry message is shown.
        boolean isOtherLogin = getIntent().getBooleanExtra("isOtherLogin", false);
        if (isOtherLogin) {
            tvContent.setText("检测到您的账号在其他设备登录，请重新登录，若不是本人所为请尽快修改密码。");
        } else {
            tvContent.setText("登录已过期，请重新登录");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogLoginOutActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The empty body ignores the back key, leaving the confirm button as the only way out.
     */
    @Override
    public void onBackPressed() {
    }
}
