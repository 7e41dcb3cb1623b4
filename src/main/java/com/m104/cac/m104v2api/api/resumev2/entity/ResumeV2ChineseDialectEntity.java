/*
 * Adds SORT_ID and LANGUAGE_TYPE to the fields inherited from ChineseDialectEntity, and Gson reads
 * and writes all of them as one object. Neither key may repeat one declared in the superclass, or
 * Gson rejects the class.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2ChineseDialectEntity extends ChineseDialectEntity {
    @SerializedName("SORT_ID")
    private int sortId;
    @SerializedName("LANGUAGE_TYPE")
    private String languageType;

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
