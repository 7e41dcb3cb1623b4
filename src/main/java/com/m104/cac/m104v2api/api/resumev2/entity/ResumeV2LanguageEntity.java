/*
 * Extends LanguageEntity with SORT_ID, LANGUAGE_TYPE and a LANG_CERT list, which Gson writes into
 * one object together with the inherited fields. None of these keys may repeat a superclass key.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2LanguageEntity extends LanguageEntity {
    @SerializedName("SORT_ID")
    private int sortId;
    @SerializedName("LANGUAGE_TYPE")
    private String languageType;
    /**
     * Null when LANG_CERT is missing. The setter keeps the given list rather than a copy.
     */
    @SerializedName("LANG_CERT")
    private List<LanguageCertEntity> langCert;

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

    public List<LanguageCertEntity> getLangCert() {
        return langCert;
    }

    public void setLangCert(List<LanguageCertEntity> langCert) {
        this.langCert = langCert;
    }
}
