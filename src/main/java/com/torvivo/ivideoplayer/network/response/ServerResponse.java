/*
 * Generic envelope: each subclass binds T to its own DataBean, so getData() returns that typed
 * payload. The class has only getters, so its fields are filled by deserialization.
 */
package com.torvivo.ivideoplayer.network.response;

/**
 * 服务器的通用返回：code 为 1000 时成功，message 为提示信息，data 为各接口的数据
 */
public class ServerResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
