package com.zendetor.mbitvideo.api;

import d.m;

public class RetrofitClient {
    private static m retrofit = null;

    /**
     * Built once, from the url of the first call. Later calls return that same instance whatever
     * url they pass.
     */
    public static m getRetrofit(String url) {
        if (retrofit == null) {
            retrofit = new m
                    .a_2()
                    .a(url)
                    .a(d.a.a.a_2.a())
                    .a();
        }
       return retrofit;

    }


}
