/*
 * One page of a company's jobs: the page values and jobs of PaginationEntity and the filter
 * choices (areas, job categories, roles) that the company's jobs offer.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class CompanyJobListPaginationEntity extends PaginationEntity<CompanyJobListEntity> {
    @SerializedName("FILTER")
    private CompanyListFilterEntity filter;

    public CompanyListFilterEntity getFilter() {
        return filter;
    }
}
