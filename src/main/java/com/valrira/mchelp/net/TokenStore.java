/*
 * Keeps the login token and csrf value for the whole process, mirroring them between an in-memory
 * RefreshTokenData and the private Login SharedPreferences, and tells LoginState when the user
 * becomes logged in or out. init(Context) must run before any other method, since every getter and
 * setter dereferences context or refreshTokenData. forceLogout clears both values and then opens a
 * dialog activity from the context given to init.
 */
package com.valrira.mchelp.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valrira.mchelp.activity.DialogLoginOutActivity;


public class TokenStore {
    public RefreshTokenData refreshTokenData;
    public Context context;
    public LoginState loginStateObservable;

    private TokenStore() {
    }

    public static class SingleTokenStore {
        public static final TokenStore INSTANCE = new TokenStore();
    }

    public static TokenStore getTokenStore() {
        return SingleTokenStore.INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // Only the first init loads from preferences; later calls replace the context and keep the
        // values already in memory.
        if (refreshTokenData == null) {
            refreshTokenData = new RefreshTokenData(
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("token", null),
                    context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("csrf_code_value", null)
            );
        }

        loginStateObservable = LoginState.getInstance();
    }

    public String getToken() {
        return refreshTokenData.getToken();
    }

    public String getCsrfToken() {
        return refreshTokenData.getCsrf_code_value();
    }

    /**
     * Returns 0 when no request time has been saved yet.
     */
    public long getRequestTime() {
        return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("request_time", 0);
    }

    public void saveRequestTime(long request_time) {
        SharedPreferences loginSharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginSharedPreferences.edit();
        loginEditor.putLong("request_time", request_time);
        // apply() writes to disk asynchronously, unlike the commit() in setRefreshTokenData.
        loginEditor.apply();
    }

    public RefreshTokenData getRefreshTokenData() {
        return refreshTokenData;
    }

    public void setRefreshTokenData(RefreshTokenData refreshTokenData) {
        SharedPreferences loginSharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginSharedPreferences.edit();
        // A null argument means logout: both values are cleared in memory and on disk, and
        // LoginState is set to logged out.
        if (refreshTokenData == null) {
            this.refreshTokenData.setToken(null);
            this.refreshTokenData.setCsrf_code_value(null);
            loginEditor.putString("csrf_code_value", null);
            loginEditor.putString("token", null);
            loginStateObservable.setLoggedIn(false);
        } else {
            String csrfCodeValue = refreshTokenData.getCsrf_code_value();
            String token = refreshTokenData.getToken();
            // A null field in the argument leaves the stored value as it is, so data carrying only
            // a new csrf value keeps the current token. Only a non-null token marks the user
            // logged in.
            if (csrfCodeValue != null) {
                this.refreshTokenData.setCsrf_code_value(csrfCodeValue);
                loginEditor.putString("csrf_code_value", csrfCodeValue);

            }
            if (token != null) {
                this.refreshTokenData.setToken(token);
                loginEditor.putString("token", token);
                loginStateObservable.setLoggedIn(true);


            }
        }
        // commit() writes synchronously on the calling thread before returning.
        loginEditor.commit();
    }


    public void forceLogout(boolean is_jpush_logout) {
        setRefreshTokenData(null);

        //弹出窗口
        Intent intent =new Intent(context, DialogLoginOutActivity.class);
        // NEW_TASK is required because the context passed to init need not be an Activity, for
        // example an Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isOtherLogin", is_jpush_logout);
        context.startActivity(intent);
    }
}
