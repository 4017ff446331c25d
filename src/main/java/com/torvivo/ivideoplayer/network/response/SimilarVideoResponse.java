package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 同类型的相似视频
 */
public class SimilarVideoResponse {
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
        private List<VideoDetails> similar_list;

        public List<VideoDetails> getSimilar_list() {
            return similar_list;
        }
    }
}
