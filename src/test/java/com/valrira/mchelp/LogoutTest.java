/*
 * Covers what happens when a login expires. One test makes every request from the home page come
 * back with the expired code, then checks that the tokens, the logged-in flag and the stored login
 * preferences are cleared and that exactly one logout dialog is started. The other test checks the
 * dialog's two messages, that back does not close it, and that confirming it opens a login screen
 * that can start from the dialog's intent.
 */
package com.valrira.mchelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;


import com.valrira.mchelp.activity.DialogLoginOutActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.LoginActivity;
import com.valrira.mchelp.net.LoginState;
import com.valrira.mchelp.net.RefreshTokenData;
import com.valrira.mchelp.net.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends Api {

    @Test
    public void expiredLoginClearsTokenAndOpensOneDialog() {
        // A token and csrf value are set first so that their clearing can be seen.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("old", "csrf1"));
        // The home page sends three requests at once; each is answered "expired".
        for (String path : new String[] {"api/personal", "api/host", "api/video/last"}) {
            Api.error(path, 40001, "登录过期");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait needs both conditions: all three requests made, and the token cleared by at
        // least one expired answer.
        Api.waitUntil(() -> Api.requests.size() == 3 && TokenStore.getTokenStore().getToken() == null);
        // settle lets the remaining expired answers be handled, so the single-start check below
        // covers all three.
        Api.settle();
        assertNull(TokenStore.getTokenStore().getCsrfToken());
        assertFalse(LoginState.getInstance().loggedIn);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("Login", Context.MODE_PRIVATE);
        assertNull(prefs.getString("token", null));
        assertNull(prefs.getString("csrf_code_value", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogLoginOutActivity.class.getName(), intent.getComponent().getClassName());
        // The dialog is started from the application context rather than an activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The default is true, so a missing extra fails the check: an expired login must send
        // false explicitly.
        assertFalse(intent.getBooleanExtra("isOtherLogin", true));
        // Three expired answers still produce only one dialog.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    static String text(DialogLoginOutActivity dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void dialogTextsBackAndConfirm() {
        Intent other = new Intent().putExtra("isOtherLogin", true);
        assertEquals("检测到您的账号在其他设备登录，请重新登录，若不是本人所为请尽快修改密码。",
                text(Robolectric.buildActivity(DialogLoginOutActivity.class, other).setup().get()));

        DialogLoginOutActivity dialog = Robolectric.buildActivity(DialogLoginOutActivity.class).setup().get();
        assertEquals("登录已过期，请重新登录", text(dialog));
        dialog.onBackPressed();
        // Back is swallowed, so the dialog can only be left by confirming.
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.isFinishing());
        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The intent sent by the dialog must be enough to start LoginActivity and build its views.
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, login).setup().get().tvLoginType);
    }
}
