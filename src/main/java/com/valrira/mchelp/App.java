/*
 * Runs once per process, before any activity. It first initializes the token store with the
 * application context. It then builds a Retrofit instance with logging, a token interceptor, Gson
 * conversion and AppConfig's server URL, and installs it in RetrofitClient, where
 * BaseFragment.onAttach later gets its APIService.
 */
package com.valrira.mchelp;

import android.app.Application;

import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RetrofitBuilder;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;

import config.AppConfig;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application start: the token store and the API service every screen uses.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TokenStore.getTokenStore().init(this);
        RetrofitClient.getRetrofit().init(new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.getServerUrl())
                .build());
    }
}
