/*
 * Extends the short resume category entity with four more values: a clone list, a hint string, a
 * list of feature strings and a PDF resume object. All of them are parsed from one JSON object,
 * and each is null when its key is missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;

import java.util.List;

public class ResumeCreateDataEntity extends ShortResumeCategoryEntity {
    /**
     * Each entry carries the base resume fields plus its category string list, as
     * ResumeCloneListEntity defines them.
     */
    @SerializedName("CLONE_LIST")
    private List<ResumeCloneListEntity> cloneList;

    @SerializedName("SHORT_RESUME_HINT")
    private String shortResumeHint;

    @SerializedName("FEATURE")
    private List<String> feature;

    /**
     * Null when the PDF_RESUME key is absent, so check it before reading its fields.
     */
    @SerializedName("PDF_RESUME")
    private ResumePdfResumeInfoEntity pdfResume;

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

    public ResumePdfResumeInfoEntity getPdfResume() {
        return pdfResume;
    }

    public void setPdfResume(ResumePdfResumeInfoEntity pdfResume) {
        this.pdfResume = pdfResume;
    }
}
