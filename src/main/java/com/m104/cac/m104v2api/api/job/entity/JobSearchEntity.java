/*
 * One page of a job search: the page values and jobs of PaginationEntity, the query the server
 * understood, the ads to mix in and the companies excluded from the result.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import java.util.List;

public class JobSearchEntity extends PaginationEntity<JobSearchListEntity> {
    @SerializedName("QUERY")
    private String query;

    @SerializedName("AD")
    private AdPaginationEntity ad;

    @SerializedName("EXCLUDED_COMPANY")
    private List<String> excludedCompany;

    public String getQuery() {
        return query;
    }

    public AdPaginationEntity getAd() {
        return ad;
    }

    public List<String> getExcludedCompany() {
        return excludedCompany;
    }
}
