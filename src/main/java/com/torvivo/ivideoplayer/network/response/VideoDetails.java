/*
 * Holds one video's details from a server response: catalogue text fields, the first-level
 * category typeId1 and second-level category typeId, and an ordered list of play sources, each
 * with its own episode list. The class exposes getters only, and VideoListResponse.DataBean
 * carries a list of these objects as one page of results.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 视频详情：一级分类 typeId1、二级分类 typeId、播放源及其选集
 */
public class VideoDetails {
    private Integer vodId;
    /**
     * typeId is a primitive int, so if it is never set it reads as 0, while vodId and typeId1 are
     * Integer and read as null.
     */
    private int typeId;
    private Integer typeId1;
    private String vodName;
    private String vodPic;
    private String vodRemarks;
    private String vodYear;
    private String vodArea;
    private String vodActor;
    private String vodDirector;
    private String vodScore;
    private String vodClass;
    private String vodContent;
    /**
     * Play sources in order; each VodSourcesBean names one source and lists its episodes, and the
     * list is null if never set.
     */
    private List<VodSourcesBean> vodSources;

    public Integer getVodId() {
        return vodId;
    }

    public int getTypeId() {
        return typeId;
    }

    public Integer getTypeId1() {
        return typeId1;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getVodYear() {
        return vodYear;
    }

    public String getVodArea() {
        return vodArea;
    }

    public String getVodActor() {
        return vodActor;
    }

    public String getVodDirector() {
        return vodDirector;
    }

    public String getVodScore() {
        return vodScore;
    }

    public String getVodClass() {
        return vodClass;
    }

    public String getVodContent() {
        return vodContent;
    }

    public List<VodSourcesBean> getVodSources() {
        return vodSources;
    }

    /**
     * 播放源
     */
    public static class VodSourcesBean {
        private String sourceName;
        private List<PlayerUrlListBean> playerUrlList;

        public String getSourceName() {
            return sourceName;
        }

        public List<PlayerUrlListBean> getPlayerUrlList() {
            return playerUrlList;
        }

        /**
         * 选集：名称与播放地址（以 html 结尾的需先解析）
         */
        public static class PlayerUrlListBean {
            /**
             * The episode's own name, separate from the outer VideoDetails.vodName.
             */
            private String vodName;
            private String playerUrl;

            public String getPlayerUrl() {
                return playerUrl;
            }

            public String getVodName() {
                return vodName;
            }
        }
    }
}
