/*
 * Request body with one field and no getter, so its value is read only when the object is
 * serialized.
 */
package com.torvivo.ivideoplayer.network.request;

/**
 * 解析播放地址请求：网页地址（以 html 结尾）换成可播放的视频流地址
 */
public class AnalysisUrlRequest {
    private String playerUrl;

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }
}
