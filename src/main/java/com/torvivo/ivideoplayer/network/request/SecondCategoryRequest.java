/*
 * Write-only body of three ints with no getters; any field whose setter is not called stays 0.
 */
package com.torvivo.ivideoplayer.network.request;

/**
 * 按二级分类分页获取视频
 */
public class SecondCategoryRequest {
    private int secondCategory;
    private int page;
    private int pageSize;

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
