/*
 * Gson-mapped V3 interview list: the LIST array as InterviewV3InfoEntity items, the type that
 * InterviewAppointmentDetailEntity also uses.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * V3 版面試邀約列表結果
 */

public class InterviewV3ListEntity {
    @SerializedName("LIST")
    private List<InterviewV3InfoEntity> list;

    public List<InterviewV3InfoEntity> getList() {
        return list;
    }

    public void setList(List<InterviewV3InfoEntity> list) {
        this.list = list;
    }
}
