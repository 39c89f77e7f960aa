package com.ss.London_Breeze.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    private static Retrofit retrofit = null;

    // The setting api.base.url (a system property) points the app at another backend, e.g. a local one
    public static RestService getAdapter() {
        String baseUrl = System.getProperty("api.base.url", ApiUrls.BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(RestService.class);
    }
}
