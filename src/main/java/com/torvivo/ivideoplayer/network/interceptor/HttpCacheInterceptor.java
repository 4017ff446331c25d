package com.torvivo.ivideoplayer.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 给响应加上缓存时间（Cache-Control: max-age）
 */
public class HttpCacheInterceptor implements Interceptor {
    private static final int MAX_AGE = 60;//秒

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
