/*
 * Write-only body of eight fields. Strings start empty and ints start at 0, which are the all
 * values named above, so a request with only firstCategory, page and pageSize set filters on
 * nothing else. Setters take null without a check, replacing the empty default.
 */
package com.torvivo.ivideoplayer.network.request;

/**
 * 发现页筛选：一级分类下按二级分类、年份、地区、演员、语言筛选（0 或空串表示全部），分页
 */
public class ScreenRequest {
    private int firstCategory;
    private int secondCategory;
    private String vodYear = "";
    private String vodArea = "";
    private String vodActor = "";
    private String vodLang = "";
    private int page;
    private int pageSize;

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setVodYear(String vodYear) {
        this.vodYear = vodYear;
    }

    public void setVodArea(String vodArea) {
        this.vodArea = vodArea;
    }

    public void setVodActor(String vodActor) {
        this.vodActor = vodActor;
    }

    public void setVodLang(String vodLang) {
        this.vodLang = vodLang;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
