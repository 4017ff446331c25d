/*
 * Write-only body; searchContent stays null, and page and pageSize stay 0, until their setters
 * run.
 */
package com.torvivo.ivideoplayer.network.request;

/**
 * 搜索视频（名称或演员包含搜索内容），分页
 */
public class SearchRequest {
    private String searchContent;
    private int page;
    private int pageSize;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
