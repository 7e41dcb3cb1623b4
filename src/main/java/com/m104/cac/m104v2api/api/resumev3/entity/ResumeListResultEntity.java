/*
 * Wraps the RESUME_LIST array so Gson can read it into a list of ResumeListEntity.
 * ResumeFrontPageEntity extends it to put front-page fields on the same object.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeListResultEntity {

    //履歷列表
    @SerializedName("RESUME_LIST")
    private List<ResumeListEntity> resumeList;

    /**
     * Null when the response has no RESUME_LIST key.
     */
    public List<ResumeListEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumeListEntity> resumeList) {
        this.resumeList = resumeList;
    }
}
