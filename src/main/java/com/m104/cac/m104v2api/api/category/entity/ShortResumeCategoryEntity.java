/*
 * Holds the body of short-resume-category.json: Gson fills the SHORT_RESUME_GROUP array into a
 * list of groups, each with its own category list.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortResumeCategoryEntity {
    @SerializedName("SHORT_RESUME_GROUP") private List<ShortResumeCategoryGroupEntity> shortResumeGroup;

    public List<ShortResumeCategoryGroupEntity> getShortResumeGroup() {
        return shortResumeGroup;
    }

    public void setShortResumeGroup(List<ShortResumeCategoryGroupEntity> shortResumeGroup) {
        this.shortResumeGroup = shortResumeGroup;
    }
}
