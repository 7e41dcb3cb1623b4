/*
 * Wraps the list of resumes that can be applied with. RESUME holds AvailableResumeEntity items and
 * COUNT arrives as a string, and nothing here ties COUNT to the list size.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 可以投遞職缺的履歷list
 */
public class ResumeAvailableEntity {
	@SerializedName ( "COUNT")
	private String	COUNT;
	@SerializedName ( "RESUME")
	private List<AvailableResumeEntity>	RESUME;

	public String getCount()
	{
		return COUNT;
	}
	public void setCount(String value)
	{
		this.COUNT = value;
	}
	public List<AvailableResumeEntity> getResume()
	{
		return RESUME;
	}
	public void setResume(List<AvailableResumeEntity> value)
	{
		this.RESUME = value;
	}
}
