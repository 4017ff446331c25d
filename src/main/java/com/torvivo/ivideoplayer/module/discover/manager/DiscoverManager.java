/*
 * Looks up discovery categories in the navigation-bar response cached by SharedPreUtil.
 * getFirstCategory reads the top-level list, and getSecondCategoryByFirst scans that list for a
 * matching type id. A missing cached response or data, and a first category with no match, each
 * give a fresh empty list.
 */
package com.torvivo.ivideoplayer.module.discover.manager;

import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverManager {

    /**
     * Returns the first match's tag list itself; if type ids repeat, the earlier entry wins.
     */
    public static List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean> getSecondCategoryByFirst(int firstCategoryId) {
        List<VideoCategoryResponse.DataBean.CategoryBean> categories = getFirstCategory();
        for (VideoCategoryResponse.DataBean.CategoryBean tmpFirst : categories) {
            if (firstCategoryId == tmpFirst.getTypeId()) {
                return tmpFirst.getSecondCategory().getFindTag();
            }
        }
        return new ArrayList<>();
    }
     /**
      * Only a null response or null data becomes an empty list; otherwise the category list is
      * returned unchanged.
      */
     public static List<VideoCategoryResponse.DataBean.CategoryBean> getFirstCategory(){
        VideoCategoryResponse resp = SharedPreUtil.getNaviBarInfo();
        if (resp==null||resp.getData()==null){
            return new ArrayList<>();
        }
        return resp.getData().getCategory();
     }
}
