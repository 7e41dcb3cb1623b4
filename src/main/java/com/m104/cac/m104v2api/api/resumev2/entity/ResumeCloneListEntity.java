/*
 * Adds a list of short resume category strings to the base resume fields. Gson rejects the class
 * if a field here reuses a key name already declared in ResumeBaseEntity.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeCloneListEntity extends ResumeBaseEntity {

    @SerializedName("MAP_SHORT_RESUME_CATEGORY")
    private List<String> mapShortResumeCategory;

    public List<String> getMapShortResumeCategory() {
        return mapShortResumeCategory;
    }

    public void setMapShortResumeCategory(List<String> mapShortResumeCategory) {
        this.mapShortResumeCategory = mapShortResumeCategory;
    }
}
