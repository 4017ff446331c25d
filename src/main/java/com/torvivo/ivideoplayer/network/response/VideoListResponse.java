package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 一页视频（二级分类、筛选、搜索）
 */
public class VideoListResponse {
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
        private List<VideoDetails> videoList;

        public List<VideoDetails> getVideoList() {
            return videoList;
        }
    }
}
