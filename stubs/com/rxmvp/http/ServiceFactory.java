package com.rxmvp.http;

import com.rxmvp.interceptor.ParamsInterceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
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
                    .addInterceptor(ServiceFactory::endedSession)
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

    /**
     * As OKHttpRequest reads the envelope, status 1 with a data.error_code is no success (00001: the
     * session has ended): such a reply goes on as a failure with the server's message.
     */
    private static Response endedSession(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        JsonElement reply;
        try {
            reply = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
        } catch (RuntimeException notJson) {
            return response;
        }
        JsonElement data = reply.isJsonObject() ? reply.getAsJsonObject().get("data") : null;
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("error_code")) return response;
        JsonObject failure = reply.getAsJsonObject();
        failure.addProperty("status", 0);
        failure.remove("data");
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), failure.toString())).build();
    }
}
