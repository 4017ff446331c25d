/*
 * Envelope whose data is a list of hot-word strings, returned as stored rather than copied.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 搜索热词
 */
public class HotWordsResponse extends ServerResponse<HotWordsResponse.DataBean> {
    public static class DataBean {
        private List<String> hotWords;

        public List<String> getHotWords() {
            return hotWords;
        }
    }
}
