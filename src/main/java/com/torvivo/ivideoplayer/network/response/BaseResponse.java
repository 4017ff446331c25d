package com.torvivo.ivideoplayer.network.response;

/**
 * ApiCallback 读取的通用返回：error 为状态码（200 成功，1001 token 过期，-1 sign 错误），msg 为提示信息
 */
public class BaseResponse {
    /**
     * Fields are read directly. A missing key leaves error at 0, which is none of the listed
     * codes.
     */
    public int error;
    public String msg;
}
