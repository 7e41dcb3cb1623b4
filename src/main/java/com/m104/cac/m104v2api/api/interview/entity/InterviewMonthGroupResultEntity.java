/*
 * Gson-mapped result holding the GROUPS array as a list of InterviewMonthGroupEntity.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterviewMonthGroupResultEntity {

    @SerializedName("GROUPS")
    private List<InterviewMonthGroupEntity> groups;


    /**
     * Returns the stored list itself, not a copy, and it is null if GROUPS was absent.
     */
    public List<InterviewMonthGroupEntity> getGroups() {
        return groups;
    }

    public void setGroups(List<InterviewMonthGroupEntity> groups) {
        this.groups = groups;
    }
}
