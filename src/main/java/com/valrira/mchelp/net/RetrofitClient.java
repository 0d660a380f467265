/*
 * Holds one process-wide APIService, created from the Retrofit instance passed to init().
 * getAPIService() returns null until init has run.
 */
package com.valrira.mchelp.net;

import retrofit2.Retrofit;

public class RetrofitClient {
    public APIService APISTORES;

    public static RetrofitClient getRetrofit() {
        return SingleRetrofit.INSTANCE;
    }

    public void init(Retrofit retrofit){
        APISTORES = retrofit.create(APIService.class);
    }


    public static APIService getAPIService() {
        return SingleRetrofit.INSTANCE.APISTORES;
    }

    private RetrofitClient() {
    }

    public static class SingleRetrofit {
        /**
         * INSTANCE is created when SingleRetrofit is first loaded, on the first call to
         * getRetrofit or getAPIService.
         */
        public static final RetrofitClient INSTANCE = new RetrofitClient();
    }

}
