/*
 * Holds how complete a resume is, as whole-number percentages read by Gson, along with the resume
 * NAME. Each section has its own value: profile, experience, skill, requirement, autobiography
 * with attachments, and recommend.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 取得履歷完整度百分比
 */
public class ResumeStatusEntity {
	@SerializedName ( "NAME")
	private String	name;
	/**
	 * Each percentage is an int, so a missing key reads as 0, and nothing here clamps the values
	 * to 0 through 100.
	 */
	@SerializedName ( "PROFILE_PERCENT")
	private int profilePercent;
	@SerializedName ( "EXPERIENCE_PERCENT")
	private int experiencePercent;
	@SerializedName ( "SKILL_PERCENT")
	private int skillPercent;
	@SerializedName ( "REQUIREMENT_PERCENT")
	private int requirementPercent;
	/**
	 * This one value covers autobiography and attachments together rather than scoring them
	 * separately.
	 */
	@SerializedName ( "AUTOBIO_AND_ATTACH_PERCENT")
	private int autobioAndAttachPercent;
	@SerializedName ( "RECOMMEND_PERCENT")
	private int recommendPercent;

	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		this.name = value;
	}
	public int getProfilePercent()
	{
		return profilePercent;
	}
	public void setProfilePercent(int value)
	{
		this.profilePercent = value;
	}
	public int getExperiencePercent()
	{
		return experiencePercent;
	}
	public void setExperiencePercent(int value)
	{
		this.experiencePercent = value;
	}
	public int getSkillPercent()
	{
		return skillPercent;
	}
	public void setSkillPercent(int value)
	{
		this.skillPercent = value;
	}
	public int getRequirementPercent()
	{
		return requirementPercent;
	}
	public void setRequirementPercent(int value)
	{
		this.requirementPercent = value;
	}
	public int getAutobioAndAttachPercent()
	{
		return autobioAndAttachPercent;
	}
	public void setAutobioAndAttachPercent(int value)
	{
		this.autobioAndAttachPercent = value;
	}
	public int getRecommendPercent()
	{
		return recommendPercent;
	}
	public void setRecommendPercent(int value)
	{
		this.recommendPercent = value;
	}
}
