package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 公告：开关与公告内容
 */
public class NoticeInfoResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean state;
        private List<String> content;

        public boolean getState() {
            return state;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
