/*
 * Envelope whose data is an on/off flag plus a list of text lines; the flag reads false when the
 * JSON omits it.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 公告：开关与公告内容
 */
public class NoticeInfoResponse extends ServerResponse<NoticeInfoResponse.DataBean> {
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
