/*
 * Holds one int per resume section, keyed by section name, plus a background given both as a
 * BACKGROUND_LINK string and as a BACKGROUND file object, and a SUMMARY_DISPLAY list of strings.
 * Gson maps each key to its field. Absent int keys stay at 0, and absent objects or lists stay
 * null. Six of these int keys also appear in ResumeV2LayoutForm, which has no certification,
 * project, portfolio, referrer or background fields.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2LayoutEntity {

	@SerializedName("BASIC")
	private int basic;

	@SerializedName("EDUCATION")
	private int education;

	@SerializedName("JOB_EXPERIENCE")
	private int jobExperience;

	@SerializedName("SKILL")
	private int skill;

	@SerializedName("CERTIFICATION")
	private int certification;

	@SerializedName("PROJECT")
	private int project;

	@SerializedName("PORTFOLIO")
	private int portfolio;

	@SerializedName("REFERRER")
	private int referrer;

	@SerializedName("LANGUAGE")
	private int language;

	@SerializedName("SEARCH")
	private int search;

	/**
	 * The link string and the file object are separate fields, and nothing here keeps them
	 * consistent, so either can be null while the other is set.
	 */
	@SerializedName("BACKGROUND_LINK")
	private String backgroundLink;

	@SerializedName("BACKGROUND")
	private ResumeBackgroundFileEntity background;

    /**
     * Elements are read as strings here, while ResumeV2ProfileWithSummaryDisplayEntity maps the
     * same SUMMARY_DISPLAY key to integers. Code that moves values between the two must convert
     * the element type.
     */
    @SerializedName("SUMMARY_DISPLAY")
    private List<String> summaryDisplay;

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

	public int getCertification() {
		return certification;
	}

	public void setCertification(int certification) {
		this.certification = certification;
	}

	public int getProject() {
		return project;
	}

	public void setProject(int project) {
		this.project = project;
	}

	public int getPortfolio() {
		return portfolio;
	}

	public void setPortfolio(int portfolio) {
		this.portfolio = portfolio;
	}

	public int getReferrer() {
		return referrer;
	}

	public void setReferrer(int referrer) {
		this.referrer = referrer;
	}

	public List<String> getSummaryDisplay() {
		return summaryDisplay;
	}

	public void setSummaryDisplay(List<String> summaryDisplay) {
		this.summaryDisplay = summaryDisplay;
	}

    public String getBackgroundLink() {
        return backgroundLink;
    }

    public void setBackgroundLink(String backgroundLink) {
        this.backgroundLink = backgroundLink;
    }

    public ResumeBackgroundFileEntity getBackground() {
        return background;
    }

    public void setBackground(ResumeBackgroundFileEntity background) {
        this.background = background;
    }

}
