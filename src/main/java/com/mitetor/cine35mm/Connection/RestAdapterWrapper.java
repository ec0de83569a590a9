package com.mitetor.cine35mm.Connection;

import android.text.TextUtils;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Utils.Constants;
import com.mitetor.cine35mm.Utils.PreferencesManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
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
                    .addCallAdapterFactory(new HttpErrorCallAdapterFactory())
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

    /**
     * A reply with an HTTP error status has no parsed body, and every callback reads the body: such a
     * reply reaches the callback's onFailure, as a failed connection does.
     */
    private static class HttpErrorCallAdapterFactory extends CallAdapter.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final CallAdapter<Object, Call<Object>> next = (CallAdapter<Object, Call<Object>>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return new HttpErrorCall(next.adapt(call));
                }
            };
        }
    }

    private static class HttpErrorCall implements Call<Object> {
        private final Call<Object> delegate;

        HttpErrorCall(Call<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<Object> callback) {
            delegate.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful())
                        callback.onResponse(HttpErrorCall.this, response);
                    else
                        callback.onFailure(HttpErrorCall.this, new HttpException(response));
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    callback.onFailure(HttpErrorCall.this, t);
                }
            });
        }

        @Override
        public Response<Object> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<Object> clone() {
            return new HttpErrorCall(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
