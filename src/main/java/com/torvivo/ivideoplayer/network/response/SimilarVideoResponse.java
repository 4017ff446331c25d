/*
 * Envelope whose data is one list of VideoDetails in the snake_case field similar_list, returned
 * as stored.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 同类型的相似视频
 */
public class SimilarVideoResponse extends ServerResponse<SimilarVideoResponse.DataBean> {
    public static class DataBean {
        private List<VideoDetails> similar_list;

        public List<VideoDetails> getSimilar_list() {
            return similar_list;
        }
    }
}
