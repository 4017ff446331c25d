/*
 * Builds and caches the Retrofit clients used by the network layer. A lazily created singleton
 * holds one Retrofit for the fixed base URL, and getService hands out service proxies from it,
 * caching them in a static map keyed by interface simple name. A non-empty alternative base URL
 * instead gets a freshly built Retrofit on each call. Both paths share the same OkHttp setup: no
 * proxy, 30-second timeouts, header and cache interceptors, and no automatic retry on connection
 * failure. Observable-returning methods subscribe on the IO scheduler and deliver on the Android
 * main thread.
 */
package com.torvivo.ivideoplayer.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torvivo.ivideoplayer.network.interceptor.HeaderInterceptor;
import com.torvivo.ivideoplayer.network.interceptor.HttpCacheInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPlayerPortal {
    private static final int DEFAULT_TIMEOUT = 30;
    private Retrofit retrofit;
    private final HttpLoggingInterceptor LOGGING_INTERCEPTOR = new HttpLoggingInterceptor();//请求log拦截器
    /**
     * Shared by both Retrofit paths. It is assigned in the constructor, which has always run by
     * the time buildRetrofit is reached through getInstance().
     */
    private static Gson mGson;
    private static VideoPlayerPortal mInstance;
    private static TreeMap<String, Object> serviceMap;

    private VideoPlayerPortal() {
        mGson = new GsonBuilder()
                .create();

        //log请求的级别：头和内容
        LOGGING_INTERCEPTOR.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建Retrofit的客户端OKhttp的builder
        OkHttpClient.Builder builder = getDefaultBuilder();

        builder.addInterceptor(new HeaderInterceptor());
        // OkHttp runs application interceptors in the order they are added, so HeaderInterceptor
        // sees each request before HttpCacheInterceptor.
        builder.addInterceptor(new HttpCacheInterceptor());
        //设置重连机制，默认是true。有网络连接错误时重连
        builder.retryOnConnectionFailure(false);

        //指定Retrofit的Client
        retrofit = new Retrofit.Builder()
                .baseUrl("http://videoplayer.example:8999/")
                //设置OKHttp
                .client(builder.build())
                //设置Rxjava的调用工厂
                .addCallAdapterFactory(new ObserveOnMainCallAdapterFactory(AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                //设置Json转换工厂为gson
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }

    /**
     * The first call builds the OkHttp client and Retrofit; later calls return that same instance.
     */
    public static VideoPlayerPortal getInstance() {
        if (mInstance == null) {
            mInstance = new VideoPlayerPortal();
        }
        return mInstance;
    }

    private static TreeMap<String, Object> getServiceMap() {
        if (serviceMap == null) {
            serviceMap = new TreeMap();
        }
        return serviceMap;
    }


    public static <T> T getService(Class<T> cls) {
        return getService(cls, "");
    }

    public static <T> T getService(Class<T> cls, String downLoadUrl) {
        Object service;
        // TextUtils.isEmpty treats null and "" alike, so both reach the cache. Only this branch
        // stores into serviceMap, so a repeat call with the same interface returns the same proxy
        // object.
        if (TextUtils.isEmpty(downLoadUrl)) {
            if (getServiceMap().containsKey(cls.getSimpleName())) {
                return (T) getServiceMap().get(cls.getSimpleName());
            } else {
                service = VideoPlayerPortal.getInstance().retrofit.create(cls);
                getServiceMap().put(cls.getSimpleName(), service);
            }
        } else {
            // Not cached: every call with a non-empty URL builds a new OkHttpClient and Retrofit.
            // The URL must be one that Retrofit.Builder.baseUrl accepts, with a path ending in
            // '/', or it throws.
            service = VideoPlayerPortal.getInstance().buildRetrofit(downLoadUrl).create(cls);
        }
        return (T) service;
    }

    private Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = getDefaultBuilder();

        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new HttpCacheInterceptor());
        //设置重连机制，默认是true。有网络连接错误时重连
        builder.retryOnConnectionFailure(false);

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                //设置OKHttp
                .client(builder.build())
                //设置Rxjava的调用工厂
                .addCallAdapterFactory(new ObserveOnMainCallAdapterFactory(AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                //设置Json转换工厂为gson
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }

    /**
     * Proxy.NO_PROXY makes requests connect directly even when the device has a system proxy
     * configured.
     */
    private OkHttpClient.Builder getDefaultBuilder() {
        //创建Retrofit的客户端OKhttp的builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * Registered before RxJava2CallAdapterFactory, so Retrofit asks it first for each method. For
     * Observable return types it takes the adapter the RxJava2 factory would supply, which
     * subscribes on the IO scheduler, and appends observeOn(scheduler) so emissions arrive on the
     * main thread.
     */
    static final class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {
        final Scheduler scheduler;

        ObserveOnMainCallAdapterFactory(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                // Returning null lets Retrofit fall through to the next factory, so Single,
                // Flowable and Call return types get no main-thread hop.
                return null; // Ignore non-Observable types.
            }
            final CallAdapter<Object, Observable<?>> delegate =
                    (CallAdapter<Object, Observable<?>>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return delegate.adapt(call).observeOn(scheduler);
                }
            };
        }
    }
}
