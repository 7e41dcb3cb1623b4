/*
 * Holds the job-seeking conditions of a resume as Gson maps them from JSON keys, mixing free text,
 * single coded values and lists of codes. Multi-choice answers such as ROLE, JOB_CAT, IND_CAT,
 * CITY_CAT and WORK_INTERVAL arrive as JSON arrays and keep their order; an absent array stays
 * null, not empty. The class only stores values and does no validation between related fields.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 求職條件資料
 */
public class ResumeJobRequirementEntity {
	@SerializedName ( "JOB_NAME")
	private String	jobName;
	@SerializedName ( "WORK_DESC")
	private String	workDesc;
	/**
	 * ON_JOB_OPTION is an int code while ON_JOB_DATE is a separate string; the class does not tie
	 * one to the other.
	 */
	@SerializedName ( "ON_JOB_OPTION")
	private int onJobOption;
	@SerializedName ( "ON_JOB_DATE")
	private String	onJobDate;
	/**
	 * ROLE and WORK_INTERVAL hold integer codes, while JOB_CAT, IND_CAT and CITY_CAT hold string
	 * codes.
	 */
	@SerializedName ( "ROLE")
	private List<Integer>	role;
	/**
	 * SHOW_AMS, ACCEPT_AMS and ACCEPT_SHIFT are strings, not booleans, so callers compare their
	 * text.
	 */
	@SerializedName ( "SHOW_AMS")
	private String	showAms;
	@SerializedName ( "ACCEPT_AMS")
	private String	acceptAms;
	@SerializedName ( "JOB_CAT")
	private List<String>	jobCat;
	@SerializedName ( "IND_CAT")
	private List<String>	indCat;
	@SerializedName ( "CITY_CAT")
	private List<String>	cityCat;
	@SerializedName ( "WORK_INTERVAL")
	private List<Integer>	workInterval;
	@SerializedName ( "WORK_INTERVAL_DESC")
	private String	workIntervalDesc;
	@SerializedName ( "ACCEPT_SHIFT")
	private String	acceptShift;
	/**
	 * WAGE_TYPE, WAGE_START and WAGE_END are ints, so a missing key gives 0, and nothing here
	 * keeps WAGE_START at or below WAGE_END. For example, a JSON with only WAGE_START 30000 reads
	 * back with WAGE_END 0.
	 */
	@SerializedName ( "WAGE_TYPE")
	private int wageType;
	@SerializedName ( "WAGE_START")
	private int wageStart;
	@SerializedName ( "WAGE_END")
	private int wageEnd;

	public String getJobName()
	{
		return jobName;
	}
	public void setJobName(String value)
	{
		this.jobName = value;
	}
	public String getWorkDesc()
	{
		return workDesc;
	}
	public void setWorkDesc(String value)
	{
		this.workDesc = value;
	}
	public int getOnJobOption()
	{
		return onJobOption;
	}
	public void setOnJobOption(int value)
	{
		this.onJobOption = value;
	}
	public String getOnJobDate()
	{
		return onJobDate;
	}
	public void setOnJobDate(String value)
	{
		this.onJobDate = value;
	}
	public List<Integer> getRole()
	{
		return role;
	}
	public void setRole(List<Integer> value)
	{
		this.role = value;
	}
	public String getShowAms()
	{
		return showAms;
	}
	public void setShowAms(String value)
	{
		this.showAms = value;
	}
	public String getAcceptAms()
	{
		return acceptAms;
	}
	public void setAcceptAms(String value)
	{
		this.acceptAms = value;
	}
	public List<String> getJobCat()
	{
		return jobCat;
	}
	public void setJobCat(List<String> value)
	{
		this.jobCat = value;
	}
	public List<String> getIndCat()
	{
		return indCat;
	}
	public void setIndCat(List<String> value)
	{
		this.indCat = value;
	}
	public List<String> getCityCat()
	{
		return cityCat;
	}
	public void setCityCat(List<String> value)
	{
		this.cityCat = value;
	}
	public List<Integer> getWorkInterval()
	{
		return workInterval;
	}
	public void setWorkInterval(List<Integer> value)
	{
		this.workInterval = value;
	}
	public String getWorkIntervalDesc()
	{
		return workIntervalDesc;
	}
	public void setWorkIntervalDesc(String value)
	{
		this.workIntervalDesc = value;
	}
	public String getAcceptShift()
	{
		return acceptShift;
	}
	public void setAcceptShift(String value)
	{
		this.acceptShift = value;
	}
	public int getWageType()
	{
		return wageType;
	}
	public void setWageType(int value)
	{
		this.wageType = value;
	}
	public int getWageStart()
	{
		return wageStart;
	}
	public void setWageStart(int value)
	{
		this.wageStart = value;
	}
	public int getWageEnd()
	{
		return wageEnd;
	}
	public void setWageEnd(int value)
	{
		this.wageEnd = value;
	}
}
