/*
 * Wraps a Retrofit.Builder and an OkHttpClient.Builder so callers can chain interceptors, base URL
 * and factories, then build() creates the OkHttpClient and hands it to Retrofit. OkHttp runs
 * application interceptors in the order they were added, so one added earlier sees a request
 * before later ones change it.
 */
package com.valrira.mchelp.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import config.AppConfig;

public class RetrofitBuilder {
    public Retrofit.Builder mBuilder;
    public OkHttpClient.Builder mOkHttpClient;

    /**
     * 15 * 1000 ms is 15 seconds; only the connect timeout uses it, and read and write keep
     * OkHttp's defaults.
     */
    public static final long DEFAULT_TIMEOUT = 15 * 1000;


    public RetrofitBuilder() {
        mOkHttpClient = new OkHttpClient.Builder();
        mOkHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        mBuilder = new Retrofit.Builder();
    }

    public RetrofitBuilder addInterceptor(Interceptor interceptor) {

        mOkHttpClient.addInterceptor(interceptor);

        return this;
    }


    public RetrofitBuilder baseUrl(String baseUrl) {
        mBuilder.baseUrl(baseUrl);
        return this;
    }


    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        mBuilder.addConverterFactory(factory);
        return this;
    }


    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        mBuilder.addCallAdapterFactory(factory);
        return this;
    }


    public RetrofitBuilder addLogInterceptor() {

        // The logger is added only in debug builds, so release builds never log bodies.
        if (AppConfig.isDebug()){
            Interceptor logInterceptor = InterceptorHelper.getLogInterceptor();
            mOkHttpClient.addInterceptor(logInterceptor);
        }

        return this;
    }

    /**
     * Call this last: interceptors added to mOkHttpClient afterwards do not reach the client built
     * here.
     */
    public Retrofit build() {

        mBuilder.client(mOkHttpClient.build());

        return mBuilder.build();
    }

}
