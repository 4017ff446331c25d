/*
 * Write-only body of three ints with no getters; a field whose setter is never called stays 0 and
 * is sent as 0.
 */
package com.torvivo.ivideoplayer.network.request;

/**
 * 按一级分类获取视频（按二级分类分组，每组最多 pageSize 个）
 */
public class FirstCategoryRequest {
    private int firstCategory;
    private int page;
    private int pageSize;

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
