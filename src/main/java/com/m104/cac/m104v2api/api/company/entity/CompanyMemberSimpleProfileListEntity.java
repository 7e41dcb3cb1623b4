/*
 * Wraps the JSON LIST array of CompanyMemberSimpleProfileEntity items; the field is null, not
 * empty, when LIST is absent.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMemberSimpleProfileListEntity {
    @SerializedName("LIST")
    private List<CompanyMemberSimpleProfileEntity> list;
    public List<CompanyMemberSimpleProfileEntity> getList() {
        return list;
    }
    public void setList(List<CompanyMemberSimpleProfileEntity> list) {
        this.list = list;
    }
}
