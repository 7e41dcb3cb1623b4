/*
 * The master resume as read to fill search preferences: its type, the jobs held, the wanted job
 * conditions and the schools.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncMasterResumeEntity {
    @SerializedName("TYPE")
    private int type;

    @SerializedName("JOBS")
    private List<SyncMasterResumeJobEntity> jobs;

    @SerializedName("CONDITION")
    private SyncMasterResumeJobConditionEntity condition;

    @SerializedName("EDUCATIONS")
    private List<SyncMasterResumeEducationEntity> educations;

    public int getType() {
        return type;
    }

    public List<SyncMasterResumeJobEntity> getJobs() {
        return jobs;
    }

    public SyncMasterResumeJobConditionEntity getCondition() {
        return condition;
    }

    public List<SyncMasterResumeEducationEntity> getEducations() {
        return educations;
    }
}
