/*
 * Adapts Retrofit's Callback into a simpler contract for BaseResponse bodies. Subclasses override
 * onResponse(T) for success and must implement onFailure(String). HTTP status, the body's error
 * field and thrown exceptions are all folded into one message-and-code failure path. The body's
 * error field, not the HTTP status, decides success, except that HTTP 429 is checked first.
 */
package com.torvivo.ivideoplayer.network;

import com.torvivo.ivideoplayer.network.response.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T baseData = response.body();
        // Checked before the body, so a throttled request fails with the intercept message even
        // when it carries a body.
        if (response.code() == NetworkConstant.ERROR_429_CODE) {//操作过于频繁、次数超限
            onFailure(NetworkConstant.ERROR_REQUEST_INTERCEPT_MESSAGE, response.code());
        } else if (baseData == null) {
            onFailure(NetworkConstant.ERROR_JSON_MESSAGE, response.code());
        } else if (baseData.error ==NetworkConstant.SUCCESS_CODE) {
            try {
                // Both success hooks run, the deprecated Response form first. An exception from
                // either is routed to onFailure(Call, Throwable), which maps any unlisted
                // exception type to the network error message.
                onResponse(response);
                onResponse(response.body());
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        } else if (baseData.error ==NetworkConstant.TOKEN_ERROR_CODE) {// token过期
            onFailure(baseData.msg, baseData.error);
        } else if (baseData.error ==NetworkConstant.SIGN_ERROR_CODE) {// sign错误时error为-1
            onFailure(baseData.msg, baseData.error);
        } else {//其他错误
            onFailure(baseData.msg, NetworkConstant.ERROR_NETWORK_CODE);
        }
    }

    @Deprecated
    public void onResponse(Response<T> response) {

    }

    public void onResponse(T baseData) {
        //默认无处理
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {//连接超时
            onFailure(NetworkConstant.ERROR_TIME_OUT_MESSAGE, -1);
        } else if (t instanceof JSONException) {//数据异常
            onFailure(NetworkConstant.ERROR_JSON_MESSAGE, NetworkConstant.ERROR_CODE_JSON_CODE);
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {//网络错误
            onFailure(NetworkConstant.ERROR_NETWORK_MESSAGE, NetworkConstant.ERROR_NETWORK_CODE);
        } else {//其他错误
            onFailure(NetworkConstant.ERROR_NETWORK_MESSAGE, NetworkConstant.ERROR_NETWORK_CODE);
        }
    }

    /**
     * Drops the code by default; override this to react to codes such as TOKEN_ERROR_CODE or
     * SIGN_ERROR_CODE.
     */
    public void onFailure(String msg, int code) {
        onFailure(msg);
    }

    public abstract void onFailure(String msg);

}
