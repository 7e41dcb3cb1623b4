/*
 * Gson target for the company-industry response. LIST maps to company entries and MORE_ACTION to
 * an AdListEntity, and the accessors only read and write these fields.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;

import java.util.List;

public class CompanyIndustryBlockEntity {

    /**
     * Left null when the JSON lacks LIST. The getter returns it unchanged, so callers must check
     * for null.
     */
    @SerializedName("LIST")
    private List<SearchCompanyListEntity> list;

    @SerializedName("MORE_ACTION")
    private AdListEntity moreAction;

    public List<SearchCompanyListEntity> getList() {
        return list;
    }

    public void setList(List<SearchCompanyListEntity> list) {
        this.list = list;
    }

    public AdListEntity getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(AdListEntity moreAction) {
        this.moreAction = moreAction;
    }
}
