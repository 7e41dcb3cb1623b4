/*
 * The report that getJobAnalysisReport returns inside ApiResultEntity, bound by Gson from
 * upper-case keys. It is the root of a tree: ANALYSIS_LIST holds AnalysisTopicListEntity groups,
 * and each group's DETAIL_LIST holds AnalysisTopicEntity rows.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.track.entity.FirebaseJobInformationEntity;

import java.util.List;

public class AnalysisReportEntity {

    @SerializedName("STATUS")
    private String status;

    @SerializedName("UPDATE_TIME")
    private String updateTime;

    @SerializedName("APPLYCNT")
    private ApplyNumberEntity applycnt;

    /**
     * This is null, not empty, when the key is absent, so callers iterating it need a null check.
     * The getter returns the stored list itself.
     */
    @SerializedName("ANALYSIS_LIST")
    private List<AnalysisTopicListEntity> analysisList;

    /**
     * A primitive int, so a missing DISPLAY_TYPE reads as 0.
     */
    @SerializedName("DISPLAY_TYPE")
    private int displayType;

    @SerializedName("APPLY")
    private ContactInfoEntity apply;

    @SerializedName("JOB_TAGS")
    private List<String> jobTags;

    /**
     * A nested object bound from the FIREBASE key. It is null when that key is absent.
     */
    @SerializedName("FIREBASE")
    private FirebaseJobInformationEntity firebase;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ApplyNumberEntity getApplycnt() {
        return applycnt;
    }

    public void setApplycnt(ApplyNumberEntity applycnt) {
        this.applycnt = applycnt;
    }

    public List<AnalysisTopicListEntity> getAnalysisList() {
        return analysisList;
    }

    public void setAnalysisList(List<AnalysisTopicListEntity> analysisList) {
        this.analysisList = analysisList;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public ContactInfoEntity getApply() {
        return apply;
    }

    public void setApply(ContactInfoEntity apply) {
        this.apply = apply;
    }

    public List<String> getJobTags() {
        return jobTags;
    }

    public void setJobTags(List<String> jobTags) {
        this.jobTags = jobTags;
    }

    public FirebaseJobInformationEntity getFirebase() {
        return firebase;
    }

    public void setFirebase(FirebaseJobInformationEntity firebase) {
        this.firebase = firebase;
    }
}
