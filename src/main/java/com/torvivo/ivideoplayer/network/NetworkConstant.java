/*
 * Holds the HTTP and server error codes that ApiCallback compares against, and the failure
 * messages it reports.
 */
package com.torvivo.ivideoplayer.network;

import android.content.Context;

import com.torvivo.ivideoplayer.R;

public class NetworkConstant {


    /**
     * 网络配置
     */
    public static final int ERROR_TIME_OUT_CODE = 408;
    public static final int ERROR_NETWORK_CODE = 404;

    public final static int ERROR_CODE_JSON_CODE = 50001;
    public final static int ERROR_429_CODE = 429;

    /**
     * These messages are non-final and package-private. They start with built-in defaults and are
     * replaced by initErrorMessage, so callbacks fired before that call report the defaults.
     */
    static String ERROR_NETWORK_MESSAGE = "网络连接错误，请重试";
    static String ERROR_JSON_MESSAGE = "数据异常，请重试";
    static String ERROR_TIME_OUT_MESSAGE = "请求超时，请重试";
    static String ERROR_REQUEST_MESSAGE = "无效的请求";
    static String ERROR_REQUEST_INTERCEPT_MESSAGE = "操作过于频繁，请稍后重试";

    /**
     * 通过code值判断错误类型
     * 200成功
     * 1001:token过期
     * -1:sign_error
     */
    public static final int SUCCESS_CODE = 200;
    public static final int TOKEN_ERROR_CODE = 1001;
    public static final int SIGN_ERROR_CODE = -1;


    /**
     * Needs a Context that can resolve the app's string resources, and must run before requests
     * fail if localized messages are wanted.
     */
    public static final void initErrorMessage(Context context) {
        ERROR_NETWORK_MESSAGE = context.getString(R.string.error_network);
        ERROR_JSON_MESSAGE = context.getString(R.string.error_json);
        ERROR_TIME_OUT_MESSAGE = context.getString(R.string.error_time_out);
        ERROR_REQUEST_MESSAGE = context.getString(R.string.error_request);
        ERROR_REQUEST_INTERCEPT_MESSAGE = context.getString(R.string.error_request_intercept);
    }

}
