/*
 * Envelope whose data carries one url string, read through getData().getUrl().
 */
package com.torvivo.ivideoplayer.network.response;

/**
 * 播放地址解析结果：可播放的视频流地址
 */
public class AnalysisUrlResponse extends ServerResponse<AnalysisUrlResponse.DataBean> {
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
