/*
 * Pairs a LANGUAGE list of ResumeV2LanguageEntity with a DIALECT list of
 * ResumeV2ChineseDialectEntity under one JSON object for Gson.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2LanguageListEntity {
    /**
     * Either list can be null when its key is absent, independently of the other, so check each
     * one before iterating.
     */
    @SerializedName("LANGUAGE")
    private List<ResumeV2LanguageEntity> language;
    @SerializedName("DIALECT")
    private List<ResumeV2ChineseDialectEntity> dialect;

    public List<ResumeV2LanguageEntity> getLanguage() {
        return language;
    }

    public void setLanguage(List<ResumeV2LanguageEntity> language) {
        this.language = language;
    }

    public List<ResumeV2ChineseDialectEntity> getDialect() {
        return dialect;
    }

    public void setDialect(List<ResumeV2ChineseDialectEntity> dialect) {
        this.dialect = dialect;
    }
}
