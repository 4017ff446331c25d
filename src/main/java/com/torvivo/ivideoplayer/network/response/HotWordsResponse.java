package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 搜索热词
 */
public class HotWordsResponse {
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
        private List<String> hotWords;

        public List<String> getHotWords() {
            return hotWords;
        }
    }
}
