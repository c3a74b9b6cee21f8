package com.rxmvp.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the rxmvp library: adds the form field sessionid=<current id> to every POST while
 * an id is set. A body-less POST gets a form body holding only that field.
 */
public class ParamsInterceptor implements Interceptor {
    private static String sessionid = "";

    public static void setSessionid(String id) {
        sessionid = id;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        String id = sessionid;
        if ("POST".equals(request.method()) && id != null && !id.isEmpty()
                && (body == null || body instanceof FormBody || body.contentLength() == 0)) {
            FormBody.Builder builder = new FormBody.Builder();
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                for (int i = 0; i < form.size(); i++) {
                    builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                }
            }
            builder.add("sessionid", id);
            request = request.newBuilder().post(builder.build()).build();
        }
        return chain.proceed(request);
    }
}
