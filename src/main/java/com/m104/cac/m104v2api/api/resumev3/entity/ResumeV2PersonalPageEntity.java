/*
 * A personal web page on a resume: its brand (site), URL, status and place in the list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2PersonalPageEntity {
    /**
     * Brand, status and sort are primitive ints, so each reads as 0 when its key is missing from
     * the JSON.
     */
    @SerializedName("BRAND")
    private int brand;

    /**
     * The URL is stored as received, and no format check is done here.
     */
    @SerializedName("URL")
    private String url;

    @SerializedName("STATUS")
    private int status;

    /**
     * The setter accepts any int, including a negative value or a duplicate of another entry's
     * sort.
     */
    @SerializedName("SORT")
    private int sort;

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
