/*
 * Holds a list of available resume summaries under RESUME together with a COUNT.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeAvailableEntity {

    /**
     * COUNT is kept as a String and is not derived from the list, so parse it before comparing it
     * with the size of resume.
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
