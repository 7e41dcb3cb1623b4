/*
 * Plain mutable bean carrying four int values and two strings that Gson can map to and from JSON;
 * each getter returns its field as stored and each setter assigns its argument with no checks or
 * conversion.
 */
package com.m104.cac.m104v2api.api.match.form;

import com.google.gson.annotations.SerializedName;

public class GetMatchResultV3ListForm {
    private int page;
    /**
     * Gson reads and writes this field under the key hot_job_offset; the other fields use their
     * Java names as keys.
     */
    @SerializedName("hot_job_offset")
    private int hotJobOffset;
    private int order;
    private int asc;
    private String filter;
    private String similarJob;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getHotJobOffset() {
        return hotJobOffset;
    }

    public void setHotJobOffset(int hotJobOffset) {
        this.hotJobOffset = hotJobOffset;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getAsc() {
        return asc;
    }

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSimilarJob() {
        return this.similarJob;
    }

    public void setSimilarJob(String similarJob) {
        this.similarJob = similarJob;
    }

}
