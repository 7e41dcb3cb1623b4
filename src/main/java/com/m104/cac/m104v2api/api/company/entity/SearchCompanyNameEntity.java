/*
 * Wraps the JSON LIST array of SuggestedCompanyListEntity items; list is null rather than empty
 * when LIST is absent.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCompanyNameEntity {
    @SerializedName("LIST")
    private List<SuggestedCompanyListEntity> list;
    public List<SuggestedCompanyListEntity> getList() {
        return list;
    }
    public void setList(List<SuggestedCompanyListEntity> list) {
        this.list = list;
    }
}
