/*
 * A page of recommendations: page, size, page type and source.
 */
package com.m104.cac.m104v2api.api.recommend.form;

import com.google.gson.annotations.SerializedName;

/**
 * All three numbers are plain ints, so an unset page, size or page type is 0 rather than absent.
 */
public class RecommendPageForm {
    @SerializedName("PAGE")
    private int page;

    @SerializedName("PGSZ")
    private int pgsz;

    /**
     * The same PAGE_TYPE key appears, as an int, among RecommendPaginationEntity's fields.
     */
    @SerializedName("PAGE_TYPE")
    private int pageType;

    @SerializedName("SOURCE")
    private String source;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPgsz() {
        return pgsz;
    }

    public void setPgsz(int pgsz) {
        this.pgsz = pgsz;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getSource() {
        return source;
    }

    /**
     * The source is free text, and nothing here checks it.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
