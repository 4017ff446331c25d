/*
 * Envelope whose data is a list of groups, each holding a second-category id and name with that
 * group's VideoDetails list. Every getter returns the stored list directly, so a caller's changes
 * affect this object.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 一级分类下的视频，按二级分类分组
 */
public class GradeVideoListResponse extends ServerResponse<GradeVideoListResponse.DataBean> {
    public static class DataBean {
        private List<FirstVideoListBean> firstVideoList;

        public List<FirstVideoListBean> getFirstVideoList() {
            return firstVideoList;
        }

        /**
         * 一个二级分类及其视频
         */
        public static class FirstVideoListBean {
            private int secondCategoryId;
            private String secondCategoryName;
            /**
             * Null rather than empty when the JSON omits it.
             */
            private List<VideoDetails> videoList;

            public int getSecondCategoryId() {
                return secondCategoryId;
            }

            public String getSecondCategoryName() {
                return secondCategoryName;
            }

            public List<VideoDetails> getVideoList() {
                return videoList;
            }
        }
    }
}
