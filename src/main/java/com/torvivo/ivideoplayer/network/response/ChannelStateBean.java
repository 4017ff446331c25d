package com.torvivo.ivideoplayer.network.response;

/**
 * 渠道状态：渠道名与其开关
 */
public class ChannelStateBean {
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
