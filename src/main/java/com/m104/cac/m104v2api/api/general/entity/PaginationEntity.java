/*
 * One page of a list answer: the page number, page size, number of pages and number of records,
 * all kept as the text the server sends, and the items of this page.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaginationEntity<T> {
    @SerializedName("PAGE")
    private String page;

    @SerializedName("PAGE_SIZE")
    private String pageSize;

    @SerializedName("PAGE_COUNT")
    private String pageCount;

    @SerializedName("RECORD_COUNT")
    private String recordCount;

    @SerializedName("LIST")
    private List<T> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
