/*
 * Carries two separate arrays rather than one mixed array: LANGUAGE entries typed as
 * LanguageWithAdEntity and DIALECT entries typed as ResumeV2ChineseDialectEntity. Each list is
 * null when its key is absent.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2LanguageListEntity {

	@SerializedName("LANGUAGE")
	private List<LanguageWithAdEntity> language;

	@SerializedName("DIALECT")
	private List<ResumeV2ChineseDialectEntity> dialect;

	public List<LanguageWithAdEntity> getLanguage() {
		return language;
	}

	public void setLanguage(List<LanguageWithAdEntity> language) {
		this.language = language;
	}

	public List<ResumeV2ChineseDialectEntity> getDialect() {
		return dialect;
	}

	public void setDialect(List<ResumeV2ChineseDialectEntity> dialect) {
		this.dialect = dialect;
	}

}
