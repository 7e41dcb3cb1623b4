/*
 * Holds a list of seniority rows under LIST plus one EXP_PERIOD int for the whole set.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeniorityEntity {
    @SerializedName("LIST")
    private List<SeniorityListEntity> list;

    /**
     * Read as sent; it is not computed from the rows' EXP_TIME values.
     */
    @SerializedName("EXP_PERIOD")
    private int expPeriod;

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
