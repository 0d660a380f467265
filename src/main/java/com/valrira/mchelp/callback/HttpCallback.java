/*
 * Adapts Retrofit's Callback to an onSuccess/onError pair that subclasses implement, as
 * CoursePagerItemFragment does with an anonymous class passed to enqueue. onResponse checks the
 * HTTP result first, then the BaseResponse code. A body of any other type goes to onSuccess as
 * soon as HTTP succeeds. TokenStore is the only shared state touched, and only on the
 * login-expired code.
 */
package com.valrira.mchelp.callback;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.net.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits the server's answer into onSuccess and onError. An HTTP error, an envelope code other
 * than 0 and a network failure all reach onError; an expired login also ends the session, once:
 * only while the session still holds a token.
 */
public abstract class HttpCallback<T> implements Callback<T> {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_LOGIN_EXPIRED = 40001;
    public static final int CODE_NETWORK = -1;

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // An HTTP success with no body also lands here, so onError then receives the success
        // status, e.g. 200, with its message.
        if (!response.isSuccessful() || body == null) {
            onError(response.code(), response.message());
            return;
        }
        if (body instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) body;
            // The logout runs before onError, so the caller's onError still receives 40001 and the
            // server's msg after forceLogout has been called.
            if (baseResponse.getCode() == CODE_LOGIN_EXPIRED && TokenStore.getTokenStore().getToken() != null) {
                TokenStore.getTokenStore().forceLogout(false);
            }
            if (baseResponse.getCode() != CODE_SUCCESS) {
                onError(baseResponse.getCode(), baseResponse.getMsg());
                return;
            }
        }
        onSuccess(call, body);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every transport failure reports CODE_NETWORK with the same fixed text, whatever t is; t
        // itself is not passed on.
        onError(CODE_NETWORK, "网络连接失败");
    }
}
