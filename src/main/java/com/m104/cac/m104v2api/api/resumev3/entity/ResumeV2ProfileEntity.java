/*
 * Extends ResumeShortProfileEntity with the fuller profile fields, which Gson fills in one pass
 * with the inherited ones. These include an English name, int status codes, three optional phone
 * numbers, a call time, height and weight, several lists of int codes, disability details,
 * personal pages, nationality and motto. An absent scalar code reads as 0, and an absent list or
 * object reads as null. ResumeV2ProfileWithSummaryDisplayEntity and then ResumeV2ProfileGetEntity
 * build on this class, so fields added here also appear in their JSON.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ProfileEntity extends ResumeShortProfileEntity {

	@SerializedName("ENGLISH_NAME")
	private String englishName;

	@SerializedName("MARTIAL")
	private int martial;

	@SerializedName("MILITARY")
	private int military;

	/**
	 * The date is kept as the raw string from the JSON, with no parsing or format check here.
	 */
	@SerializedName("MILITARY_RETIRE_DATE")
	private String militaryRetireDate;

	@SerializedName("ROLE_NOW")
	private int roleNow;

	/**
	 * Each phone is a separate PhoneEntity reference that stays null when its key is missing, so
	 * callers must check each one before reading its parts.
	 */
	@SerializedName("SECONDARY_CELL_PHONE")
	private PhoneEntity secondaryCellPhone;

	@SerializedName("OFFICE_PHONE")
	private PhoneEntity officePhone;

	@SerializedName("HOME_PHONE")
	private PhoneEntity homePhone;

	@SerializedName("CALL_TIME")
	private String callTime;

	/**
	 * Height and weight are ints with no unit or range check here, and 0 is what Gson leaves when
	 * the key is absent.
	 */
	@SerializedName("HEIGHT")
	private int height;

	@SerializedName("WEIGHT")
	private int weight;

	/**
	 * TRANSPORTS and JOB_STATUS hold lists of int codes. An empty JSON array gives an empty list,
	 * and an absent key gives null.
	 */
	@SerializedName("TRANSPORTS")
	private List<Integer> transports;

	@SerializedName("JOB_STATUS")
	private List<Integer> jobStatus;

	/**
	 * DISABLED is a single int, while DISABLE_TYPE, DISABLE_TOOLS and OTHER_DIS_TOOL hold the
	 * details. Nothing in this class ties those detail fields to the DISABLED value.
	 */
	@SerializedName("DISABLED")
	private int disabled;

	@SerializedName("DISABLE_TYPE")
	private List<DisableTypeEntity> disableType;

	@SerializedName("COMPENDIUM")
	private int compendium;

	@SerializedName("DISABLE_TOOLS")
	private List<Integer> disableTools;

	@SerializedName("OTHER_DIS_TOOL")
	private String otherDisTool;

	@SerializedName("PERSONAL_PAGE")
	private List<ResumeV2PersonalPageEntity> personalPage;

	@SerializedName("NATIONALITY")
	private String nationality;

	@SerializedName("MOTTO")
	private String motto;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

	public int getMartial() {
		return martial;
	}

	public void setMartial(int martial) {
		this.martial = martial;
	}

	public int getMilitary() {
		return military;
	}

	public void setMilitary(int military) {
		this.military = military;
	}

    public String getMilitaryRetireDate() {
        return militaryRetireDate;
    }

    public void setMilitaryRetireDate(String militaryRetireDate) {
        this.militaryRetireDate = militaryRetireDate;
    }

    public int getRoleNow() {
        return roleNow;
    }

    public void setRoleNow(int roleNow) {
        this.roleNow = roleNow;
    }

	public PhoneEntity getSecondaryCellPhone() {
		return secondaryCellPhone;
	}

	public void setSecondaryCellPhone(PhoneEntity secondaryCellPhone) {
		this.secondaryCellPhone = secondaryCellPhone;
	}

	public PhoneEntity getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(PhoneEntity officePhone) {
		this.officePhone = officePhone;
	}

	public PhoneEntity getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(PhoneEntity homePhone) {
		this.homePhone = homePhone;
	}

	public String getCallTime() {
		return callTime;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public List<Integer> getTransports() {
		return transports;
	}

	public void setTransports(List<Integer> transports) {
		this.transports = transports;
	}

	public List<Integer> getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(List<Integer> jobStatus) {
		this.jobStatus = jobStatus;
	}

	public int getDisabled() {
		return disabled;
	}

	public void setDisabled(int disabled) {
		this.disabled = disabled;
	}

	public List<DisableTypeEntity> getDisableType() {
		return disableType;
	}

	public void setDisableType(List<DisableTypeEntity> disableType) {
		this.disableType = disableType;
	}

	public int getCompendium() {
		return compendium;
	}

	public void setCompendium(int compendium) {
		this.compendium = compendium;
	}

	public List<Integer> getDisableTools() {
		return disableTools;
	}

	public void setDisableTools(List<Integer> disableTools) {
		this.disableTools = disableTools;
	}

	public String getOtherDisTool() {
		return otherDisTool;
	}

	public void setOtherDisTool(String otherDisTool) {
		this.otherDisTool = otherDisTool;
	}

	public List<ResumeV2PersonalPageEntity> getPersonalPage() {
		return personalPage;
	}

	public void setPersonalPage(List<ResumeV2PersonalPageEntity> personalPage) {
		this.personalPage = personalPage;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getMotto() {
		return motto;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

}
