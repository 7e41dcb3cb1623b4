/*
 * Pairs a dialect code with a level code, read by Gson from LANG_NO and LEVEL_NO. An absent key
 * leaves its int at 0.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

public class ChineseDialectEntity {
	@SerializedName ( "LANG_NO")
	private int langNO;
	@SerializedName ( "LEVEL_NO")
	private int levelNO;

	public int getLangNo()
	{
		return langNO;
	}
	public void setLangNo(int value)
	{
		this.langNO = value;
	}
	public int getLevelNo()
	{
		return levelNO;
	}
	public void setLevelNo(int value)
	{
		this.levelNO = value;
	}
}
