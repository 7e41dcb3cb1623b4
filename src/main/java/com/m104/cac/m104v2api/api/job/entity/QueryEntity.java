/*
 * Pairs one search result's JOB and COMPANY objects, which Gson parses into the two nested
 * entities. Either one is null when its key is missing.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

// 搜尋結果區塊(包含職缺與公司)
public class QueryEntity {
    @SerializedName("JOB")
    private QueryJobEntity job;
    @SerializedName("COMPANY")
    private QueryCompanyEntity company;

    public QueryJobEntity getJob() {
        return job;
    }

    public void setJob(QueryJobEntity job) {
        this.job = job;
    }

    public QueryCompanyEntity getCompany() {
        return company;
    }

    public void setCompany(QueryCompanyEntity company) {
        this.company = company;
    }
}
