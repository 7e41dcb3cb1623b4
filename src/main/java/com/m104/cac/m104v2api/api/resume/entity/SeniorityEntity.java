/*
 * Gson-mapped wrapper pairing the rows under "LIST" with the integer "EXP_PERIOD". Missing keys
 * leave the list null and the period 0, and no accessor substitutes a default.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeniorityEntity {

    @SerializedName("LIST")
    private List<SeniorityListEntity> list;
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
