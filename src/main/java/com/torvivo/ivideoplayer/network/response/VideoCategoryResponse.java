/*
 * Envelope for the navigation tree: data holds first-level categories, each with one
 * secondCategory object. That object's findTag rows each hold a list of tags, and each tag carries
 * an id, a name and a row code. One parse therefore yields both the category tabs and every filter
 * row of each category. Every getter returns the stored object or list as it is.
 */
package com.torvivo.ivideoplayer.network.response;

import java.util.List;

/**
 * 导航栏：一级分类及其筛选行（二级分类 200、年份 201、地区 202、演员 203、语言 204）
 */
public class VideoCategoryResponse extends ServerResponse<VideoCategoryResponse.DataBean> {
    public static class DataBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * 一级分类
         */
        public static class CategoryBean {
            private int typeId;
            private String typeName;
            /**
             * A single object, not a list; its rows sit one level down in findTag.
             */
            private SecondCategoryBean secondCategory;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public SecondCategoryBean getSecondCategory() {
                return secondCategory;
            }

            public static class SecondCategoryBean {
                private List<FindTagBean> findTag;

                public List<FindTagBean> getFindTag() {
                    return findTag;
                }

                /**
                 * 一行筛选标签，第一个为“全部”
                 */
                public static class FindTagBean {
                    private List<RightTagBean> rightTag;

                    public List<RightTagBean> getRightTag() {
                        return rightTag;
                    }

                    /**
                     * Only second-category tags carry a non-zero typeId, so tags in the other rows
                     * are known by typeName alone. This fits ScreenRequest, which takes an int for
                     * the category but strings for year, area, actor and language.
                     */
                    public static class RightTagBean {
                        private int typeId;//二级分类ID，其它行为0
                        private String typeName;
                        private int typeNo;//行类型 200~204

                        public int getTypeId() {
                            return typeId;
                        }

                        public String getTypeName() {
                            return typeName;
                        }

                        public int getTypeNo() {
                            return typeNo;
                        }
                    }
                }
            }
        }
    }
}
