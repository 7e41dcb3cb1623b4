/*
 * Holds a resume's Chinese and English autobiography texts, which Gson reads from CHINESE_AUTOBIO
 * and ENGLISH_AUTOBIO. The fields spell AutoBio while the accessors spell Autobio; this does not
 * affect the mapping.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeAutobiographyEntity {
	@SerializedName ( "CHINESE_AUTOBIO")
	private String	chineseAutoBio;
	@SerializedName ( "ENGLISH_AUTOBIO")
	private String	englishAutoBio;

	public String getChineseAutobio()
	{
		return chineseAutoBio;
	}
	public void setChineseAutobio(String value)
	{
		this.chineseAutoBio = value;
	}
	public String getEnglishAutobio()
	{
		return englishAutoBio;
	}
	public void setEnglishAutobio(String value)
	{
		this.englishAutoBio = value;
	}
}
