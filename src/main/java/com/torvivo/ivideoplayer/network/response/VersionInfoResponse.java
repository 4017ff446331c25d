/*
 * Read-only envelope whose data bundles eight update, share and ad values, all reached through
 * getters. versionCode is a String, so comparing it with a numeric app version needs parsing
 * first. updateModel and adState default to 0 and false when the JSON omits them.
 */
package com.torvivo.ivideoplayer.network.response;

/**
 * 版本信息：版本号、更新方式、分享链接与图片、二维码内容、广告开关
 */
public class VersionInfoResponse extends ServerResponse<VersionInfoResponse.DataBean> {
    public static class DataBean {
        private String versionCode;
        private int updateModel;//1 强制更新
        private String updateContent;
        private String downLoadUrl;
        private boolean adState;
        private String qrCode;
        private String shareUrl;
        private String shareImageUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public int getUpdateModel() {
            return updateModel;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public boolean getAdState() {
            return adState;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }
    }
}
