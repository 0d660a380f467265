/*
 * Creates Retrofit service proxies whose clients report upload or download progress. Each call
 * builds a fresh RetrofitBuilder with the logger, the token interceptor, the Gson converter and
 * the server URL, adds exactly one progress interceptor, and creates the service from it.
 * mRetrofitBuilder holds whichever builder the most recent call made.
 */
package com.valrira.mchelp.net.progress;

import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RetrofitBuilder;

import okhttp3.Interceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import config.AppConfig;

public class ProgressServiceFactory {
    public static  RetrofitBuilder mRetrofitBuilder;

    /**
     * A new builder on the shared settings for each service, so that it carries only its own
     * progress interceptor.
     */
    static RetrofitBuilder newRetrofitBuilder() {
        // The logger goes first and the token interceptor second, so the progress interceptor
        // added by the callers comes last and receives the request after its URL and query have
        // been rewritten.
        mRetrofitBuilder = new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create());

        if (AppConfig.isDebug()){
            mRetrofitBuilder.baseUrl(AppConfig.getServerUrl());
        }else{
            mRetrofitBuilder.baseUrl(AppConfig.getServerUrl());
        }
        return mRetrofitBuilder;
    }

    public static <T> T createReqeustService(Class<T> cls, ProgressRequestListener progressRequestListener) {

        Interceptor requestProgressInterceptor = InterceptorHelper.getRequestProgressInterceptor(progressRequestListener);

        // A listener is bound to the service created here, so each upload that needs its own
        // listener needs its own service.
        return newRetrofitBuilder().addInterceptor(requestProgressInterceptor)
                .build()
                .create(cls);
    }


    public static <T> T createResponseService(Class<T> cls, ProgressResponseListener progressResponseListener) {

        Interceptor responseProgressInterceptor = InterceptorHelper.getResponseProgressInterceptor(progressResponseListener);

        // The response wrapper is added last, making it the innermost interceptor and closest to
        // the network response.
        return newRetrofitBuilder().addInterceptor(responseProgressInterceptor)
                .build()
                .create(cls);
    }


}
