/*
 * Wraps the EDU_LIST JSON array for Gson as a list of ResumeV2EducationEntity. The field is null
 * when the key is absent.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2EducationListEntity {
    @SerializedName("EDU_LIST")
    private List<ResumeV2EducationEntity> eduList;

    public List<ResumeV2EducationEntity> getEduList() {
        return eduList;
    }

    public void setEduList(List<ResumeV2EducationEntity> eduList) {
        this.eduList = eduList;
    }
}
