package com.rxmvp.http;

import com.rxmvp.interceptor.ParamsInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the rxmvp library: one Retrofit (Gson, RxJava 1 calls) on the app's API host,
 * over an OkHttp client that carries ParamsInterceptor.
 */
public class ServiceFactory {
    private static final String BASE_URL = "http://api.service.example/";

    private static Retrofit retrofit;

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ParamsInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
