/*
 * Carries six section values, BASIC, EDUCATION, JOB_EXPERIENCE, SKILL, LANGUAGE and SEARCH, under
 * the same JSON keys that ResumeV2LayoutEntity uses. The fields are primitive ints with no unset
 * state, so Gson always writes every key, and a value never set goes out as 0.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2LayoutForm {

	@SerializedName("BASIC")
	private int basic;

	@SerializedName("EDUCATION")
	private int education;

	@SerializedName("JOB_EXPERIENCE")
	private int jobExperience;

	@SerializedName("SKILL")
	private int skill;

	@SerializedName("LANGUAGE")
	private int language;

	@SerializedName("SEARCH")
	private int search;

	public int getBasic() {
		return basic;
	}

	public void setBasic(int basic) {
		this.basic = basic;
	}

	public int getEducation() {
		return education;
	}

	public void setEducation(int education) {
		this.education = education;
	}

	public int getJobExperience() {
		return jobExperience;
	}

	public void setJobExperience(int jobExperience) {
		this.jobExperience = jobExperience;
	}

	public int getSearch() {
		return search;
	}

	public void setSearch(int search) {
		this.search = search;
	}

	public int getSkill() {
		return skill;
	}

	public void setSkill(int skill) {
		this.skill = skill;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

}
