/*
 * Gathers the data for creating a resume: the fields inherited from ShortResumeCategoryEntity, a
 * list of resumes that can be cloned, a hint text and a list of feature strings, all filled in one
 * Gson pass.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;

import java.util.List;

public class ResumeCreateDataEntity extends ShortResumeCategoryEntity {

    /**
     * Each element carries the ResumeBaseEntity fields plus its own short resume categories.
     */
    @SerializedName("CLONE_LIST")
    private List<ResumeCloneListEntity> cloneList;
    @SerializedName("SHORT_RESUME_HINT")
    private String shortResumeHint;
    @SerializedName("FEATURE")
    private List<String> feature;

    public List<ResumeCloneListEntity> getCloneList() {
        return cloneList;
    }

    public void setCloneList(List<ResumeCloneListEntity> cloneList) {
        this.cloneList = cloneList;
    }

    public String getShortResumeHint() {
        return shortResumeHint;
    }

    public void setShortResumeHint(String shortResumeHint) {
        this.shortResumeHint = shortResumeHint;
    }

    public List<String> getFeature() {
        return feature;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }
}
