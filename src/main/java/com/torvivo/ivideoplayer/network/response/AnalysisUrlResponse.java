package com.torvivo.ivideoplayer.network.response;

/**
 * 播放地址解析结果：可播放的视频流地址
 */
public class AnalysisUrlResponse {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
