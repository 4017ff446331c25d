/*
 * Wraps one page of videos in the ServerResponse envelope; DataBean.videoList holds that page's
 * VideoDetails items.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 一页视频（二级分类、筛选、搜索）
 */
public class VideoListResponse extends ServerResponse<VideoListResponse.DataBean> {
    public static class DataBean {
        private List<VideoDetails> videoList;

        public List<VideoDetails> getVideoList() {
            return videoList;
        }
    }
}
