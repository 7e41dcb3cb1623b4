/*
 * Extends the base resume fields with a list of strings read from MAP_SHORT_RESUME_CATEGORY, so
 * each entry carries its category values.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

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
