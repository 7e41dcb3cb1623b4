/*
 * Holds one resume entry in the list of resumes a job can be applied with. Gson fills the private
 * fields from the JSON keys in each @SerializedName, not through the setters, so a missing TYPE
 * reads as 0.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 履歷可以投遞職缺的履歷list
 */
public class AvailableResumeEntity {
	@SerializedName ( "VERSION_NO")
	private String	versionNO;
	@SerializedName ( "RESUME_NAME")
	private String	resumeName;
	@SerializedName ( "TYPE")
	private int type;

	public String getVersionNo()
	{
		return versionNO;
	}
	public void setVersionNo(String value)
	{
		this.versionNO = value;
	}
	public String getResumeName()
	{
		return resumeName;
	}
	public void setResumeName(String value)
	{
		this.resumeName = value;
	}
	public int getType()
	{
		return type;
	}
	public void setType(int value)
	{
		this.type = value;
	}
}
