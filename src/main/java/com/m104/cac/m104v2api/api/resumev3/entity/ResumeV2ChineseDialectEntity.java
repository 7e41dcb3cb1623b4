/*
 * Extends ChineseDialectEntity with LANGUAGE_TYPE and SORT_ID, which Gson fills along with the
 * inherited fields. Gson fails if a subclass and its superclass map the same key, so new keys here
 * must not repeat a parent key.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2ChineseDialectEntity extends ChineseDialectEntity {

	@SerializedName("LANGUAGE_TYPE")
	private String languageType;

	@SerializedName("SORT_ID")
	private int sortId;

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
