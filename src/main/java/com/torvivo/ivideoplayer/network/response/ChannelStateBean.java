/*
 * Envelope whose data pairs a channel string with a boolean; state reads false when the JSON omits
 * it.
 */
package com.torvivo.ivideoplayer.network.response;

/**
 * 渠道状态：渠道名与其开关
 */
public class ChannelStateBean extends ServerResponse<ChannelStateBean.DataBean> {
    public static class DataBean {
        private String channel;
        private boolean state;

        public String getChannel() {
            return channel;
        }

        public boolean getState() {
            return state;
        }
    }
}
