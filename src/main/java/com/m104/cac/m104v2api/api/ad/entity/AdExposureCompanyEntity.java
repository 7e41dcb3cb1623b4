/*
 * Gson model for the exposed-company response: LIST supplies the company entries, reusing the
 * company API's SearchCompanyListEntity, and MORE supplies a single ad entry. Either field stays
 * null when its key is missing.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;

import java.util.List;

public class AdExposureCompanyEntity {
    @SerializedName("LIST")
    private List<SearchCompanyListEntity> list;
    @SerializedName("MORE")
    private AdListEntity more;

    public List<SearchCompanyListEntity> getList() {
        return list;
    }

    public void setList(List<SearchCompanyListEntity> list) {
        this.list = list;
    }

    public AdListEntity getMore() {
        return more;
    }

    public void setMore(AdListEntity more) {
        this.more = more;
    }
}
