/*
 * Drives BindAccountActivity's HaveAccountBindFragment against the mock server: a successful bind
 * must store the token, mark the user logged in, toast the credit bonus and start MainActivity,
 * while bad input sends nothing and a server error only restores the button.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import com.valrira.mchelp.activity.BindAccountActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.fragment.HaveAccountBindFragment;
import com.valrira.mchelp.net.LoginState;
import com.valrira.mchelp.net.TokenStore;

import java.net.URLDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends Api {
    static final String PATH = "api/login/bind";
    BindAccountActivity activity;
    HaveAccountBindFragment fragment;

    @Before
    public void reset() throws Exception {
        // Clears stored token data from earlier tests; the error test relies on getToken being
        // null afterwards.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        // The extras carry the third-party login (openid, type, access_token) that the bind
        // request must forward.
        Intent intent = new Intent().putExtra("openid", "oid").putExtra("type", "qq").putExtra("access_token", "at");
        activity = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        fragment = (HaveAccountBindFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_bind_container);
    }

    /**
     * Fills both fields and taps the button as a user would, so the input checks run before any
     * request.
     */
    void bind(String phone, String password) {
        fragment.etPhone.setText(phone);
        fragment.etPassword.setText(password);
        fragment.tvBindLogin.performClick();
    }

    @Test
    public void bindStoresTokenAndOpensMain() throws Exception {
        Api.ok(PATH, "{\"token\":\"tok1\",\"cridits\":5,\"user_id\":\"u1\"}");
        bind("13800000000", "secret1");
        // Right after the tap the button reads 绑定中 and stays unclickable until the answer is
        // handled.
        assertEquals("绑定中", fragment.tvBindLogin.getText().toString());
        assertFalse(fragment.tvBindLogin.isClickable());
        // Waiting on the token confirms the answer was handled before the other effects are
        // checked.
        Api.waitUntil(() -> "tok1".equals(TokenStore.getTokenStore().getToken()));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("tok1", app.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("token", null));
        assertTrue(LoginState.getInstance().loggedIn);
        // The toast adds the cridits value 5 from the answer; the token is also saved in the Login
        // preferences.
        assertEquals("登录成功,+5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定账号", fragment.tvBindLogin.getText().toString());
        assertTrue(fragment.tvBindLogin.isClickable());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The form body is decoded before comparing, in field order: the typed phone and password,
        // then the intent's access_token, openid and type.
        assertEquals("platform=android&login_type=username&username=13800000000&password=secret1"
                        + "&access_token=at&openid=oid&type=qq",
                URLDecoder.decode(Api.made(PATH).get(0).getBody().readUtf8(), "UTF-8"));
    }

    @Test
    public void badInputIsRefusedAndErrorRestoresButton() {
        // A 5-digit phone fails the pattern check, then a 3-character password fails the length
        // check, each with its own toast.
        bind("12345", "secret1");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        bind("13800000000", "123");
        assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定账号", fragment.tvBindLogin.getText().toString());
        // settle waits out any request that might have been sent before asserting none reached the
        // path.
        Api.settle();
        assertTrue(Api.made(PATH).isEmpty());

        // A non-zero code makes the toast show the server's msg, and the button is restored.
        Api.error(PATH, 1, "密码错误");
        bind("13800000000", "secret1");
        Api.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定账号", fragment.tvBindLogin.getText().toString());
        assertTrue(fragment.tvBindLogin.isClickable());
        // A failed bind stores no token and starts no activity.
        assertNull(TokenStore.getTokenStore().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
