/*
 * Rebuilds every outgoing request with two fixed headers. header() replaces any value of the same
 * name, so an Accept or User-Agent set on a single call is overwritten here.
 */
package com.torvivo.ivideoplayer.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", "iVideoPlayer-Android")
                .build();
        return chain.proceed(request);
    }
}
