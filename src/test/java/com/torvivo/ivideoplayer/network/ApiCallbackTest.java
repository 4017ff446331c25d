/*
 * Drives ApiCallback's two entry points directly, passing a null Call with a Retrofit Response or
 * a Throwable, and reads back the text its overridden callbacks record. Each helper returns
 * mResult after one dispatch: "ok: msg" when the body reaches onResponse, "msg|code" when
 * onFailure(msg, code) fires. mResult is never cleared between cases, so a case that reached no
 * recording callback would show the previous case's text.
 */
package com.torvivo.ivideoplayer.network;

import static org.junit.Assert.assertEquals;

import com.torvivo.ivideoplayer.network.response.BaseResponse;

import org.json.JSONException;
import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** ApiCallback turns an HTTP answer or a failure into onResponse(body) or onFailure(message, code). */
public class ApiCallbackTest {

    /** What the callback reported: "ok: msg" or "msg|code". */
    private String mResult;

    private final ApiCallback<BaseResponse> mCallback = new ApiCallback<BaseResponse>() {
        @Override
        public void onResponse(BaseResponse baseData) {
            mResult = "ok: " + baseData.msg;
        }

        @Override
        public void onFailure(String msg, int code) {
            mResult = msg + "|" + code;
        }

        // Records nothing, so a case routed to this overload would leave the previous text in
        // mResult.
        @Override
        public void onFailure(String msg) {
        }
    };

    private String answer(Response<BaseResponse> response) {
        mCallback.onResponse(null, response);
        return mResult;
    }

    /**
     * Wraps a body with the given error code and message in Response.success, an HTTP 200 answer,
     * so only the body's error field varies between these cases.
     */
    private String answer(int error, String msg) {
        BaseResponse body = new BaseResponse();
        body.error = error;
        body.msg = msg;
        return answer(Response.success(body));
    }

    private String failure(Throwable t) {
        mCallback.onFailure(null, t);
        return mResult;
    }

    @Test
    public void dispatchesAnswersByStatusAndErrorCode() {
        assertEquals("ok: 好", answer(200, "好"));
        assertEquals("token 过期|1001", answer(1001, "token 过期"));
        assertEquals("签名错误|-1", answer(-1, "签名错误"));
        // An error code not matched by the cases above keeps its own message but is reported with
        // code 404, as 7 giving "其他|404" shows.
        assertEquals("其他|404", answer(7, "其他"));
        assertEquals(NetworkConstant.ERROR_JSON_MESSAGE + "|200", answer(Response.success(null)));
        ResponseBody empty = ResponseBody.create(MediaType.parse("application/json"), "");
        assertEquals(NetworkConstant.ERROR_JSON_MESSAGE + "|500", answer(Response.error(500, empty)));
        assertEquals(NetworkConstant.ERROR_REQUEST_INTERCEPT_MESSAGE + "|429", answer(Response.error(429, empty)));
    }

    @Test
    public void dispatchesFailuresByKind() {
        assertEquals(NetworkConstant.ERROR_TIME_OUT_MESSAGE + "|-1", failure(new SocketTimeoutException()));
        assertEquals(NetworkConstant.ERROR_JSON_MESSAGE + "|50001", failure(new JSONException("bad")));
        assertEquals(NetworkConstant.ERROR_NETWORK_MESSAGE + "|404", failure(new ConnectException()));
        assertEquals(NetworkConstant.ERROR_NETWORK_MESSAGE + "|404", failure(new IllegalStateException()));
    }
}
