/*
 * Builds one shared Retrofit instance that parses JSON with Gson and delivers callbacks on the
 * main thread.
 */
package com.zendetor.mbitvideo.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;

    /**
     * The url of the first call fixes the base url; later calls return the same instance whatever
     * url they pass.
     */
    public static Retrofit getRetrofit(String url) {
        if (retrofit == null) {
            retrofit = new Retrofit
                    .Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // responses reach the main thread, where the callbacks touch views
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
       return retrofit;

    }


}
