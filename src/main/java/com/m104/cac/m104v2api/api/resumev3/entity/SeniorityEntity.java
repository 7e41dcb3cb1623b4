/*
 * Groups work seniority data: an EXP_PERIOD int and a LIST of per-category entries. The getters
 * come list first, but Gson maps by key, so member order does not matter.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeniorityEntity {
    @SerializedName("EXP_PERIOD")
    private int expPeriod;
    @SerializedName("LIST")
    private List<SeniorityListEntity> list;

    public List<SeniorityListEntity> getList() {
        return list;
    }

    public void setList(List<SeniorityListEntity> list) {
        this.list = list;
    }

    public int getExpPeriod() {
        return expPeriod;
    }

    public void setExpPeriod(int expPeriod) {
        this.expPeriod = expPeriod;
    }
}
