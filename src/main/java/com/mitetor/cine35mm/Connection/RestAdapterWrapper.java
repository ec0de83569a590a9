package com.mitetor.cine35mm.Connection;

import android.text.TextUtils;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Utils.Constants;
import com.mitetor.cine35mm.Utils.PreferencesManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the one Retrofit instance that every service interface is created from. Once a service id
 * is stored, each request's path gets the service access token ("<serviceId>?v=<hash>") appended,
 * for example v3.0/home-data/abc?v=1f...
 */
public class RestAdapterWrapper {

    private static Retrofit restAdapter;

    public static synchronized Retrofit getRestAdapter() {
        return getRestAdapter(false);
    }

    /**
     * Passing true builds the instance anew, as is done right after a new service id is stored.
     */
    public static synchronized Retrofit getRestAdapter(boolean rebuild) {
        if (restAdapter == null || rebuild) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            return chain.proceed(appendServiceAccessToken(chain.request()));
                        }
                    })
                    .build();

            restAdapter = new Retrofit.Builder()
                    .baseUrl(System.getProperty("cine35mm.baseUrl", Constants.BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return restAdapter;
    }

    private static Request appendServiceAccessToken(Request request) {
        if (TextUtils.isEmpty(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID)))
            return request;

        HttpUrl tokenUrl = HttpUrl.get(request.url().toString() + "/" + AppController.getInstance().getServiceAccessToken());
        return request.newBuilder().url(tokenUrl).build();
    }
}
