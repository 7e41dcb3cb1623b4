/*
 * Pairs a COUNT value with a RESUME list of resume entries.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeAvailableEntity {
    /**
     * Stored as a String, so callers must parse it before doing arithmetic; it is not checked
     * against the size of resume.
     */
    @SerializedName("COUNT")
    private String count;

    @SerializedName("RESUME")
    private List<AvailableResumeEntity> resume;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AvailableResumeEntity> getResume() {
        return resume;
    }

    public void setResume(List<AvailableResumeEntity> resume) {
        this.resume = resume;
    }
}
