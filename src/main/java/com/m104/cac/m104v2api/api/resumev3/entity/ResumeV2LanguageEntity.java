/*
 * Extends LanguageEntity with a language type, a sort position and a LANG_CERT list of certificate
 * entries, all filled by Gson along with the inherited fields. The getters return the stored list
 * itself, so adding to it changes this entity.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2LanguageEntity extends LanguageEntity {

	@SerializedName("LANGUAGE_TYPE")
	private String languageType;

	@SerializedName("SORT_ID")
	private int sortId;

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
