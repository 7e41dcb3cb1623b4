/*
 * Carries one work-experience record of a resume as Gson maps it from JSON. Every field is bound
 * to the key in its @SerializedName, so renaming a field or its accessor leaves the wire format
 * alone, while editing an annotation string changes it. Strings and ints are stored as they
 * arrive, and no date, wage or flag is parsed or checked here. A key missing from the JSON leaves
 * a String null and an int 0.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 工作經驗資料
 */
public class JobExperienceEntity {
	/**
	 * The accessors spell this SortId while the field is sortID; Gson binds by the SORT_ID
	 * annotation, so the field name plays no part in parsing.
	 */
	@SerializedName ( "SORT_ID")
	private String	sortID;
	@SerializedName ( "FIRM_NAME")
	private String	firmName;
	/**
	 * CO_SIZE is an int, so a JSON that omits it reads back as 0, the same as a sent 0.
	 */
	@SerializedName ( "CO_SIZE")
	private int coSize;
	@SerializedName ( "IND_CAT_NO")
	private String	indCatNo;
	@SerializedName ( "JOB_NAME")
	private String	jobName;
	@SerializedName ( "MANAGEMENT")
	private String	management;
	/**
	 * START_DATE and END_DATE are raw strings; any format check or ordering between them is left
	 * to callers.
	 */
	@SerializedName ( "START_DATE")
	private String	startDate;
	@SerializedName ( "END_DATE")
	private String	endDate;
	@SerializedName ( "AREA_NO")
	private String	areaNo;
	@SerializedName ( "JOB_NOTE")
	private String	jobNote;
	@SerializedName ( "JOB_ROLE")
	private int	jobRole;
	@SerializedName ( "JOB_CAT_NO")
	private String	jobCatNo;
	/**
	 * WAGE_TYPE and WAGE_SHOW are int codes, while WAGE and WAGE_YEAR below are strings, so the
	 * amount keeps whatever text form the JSON used.
	 */
	@SerializedName ( "WAGE_TYPE")
	private int	wageType;
	@SerializedName ( "WAGE_SHOW")
	private int	wageShow;
	@SerializedName ( "WAGE")
	private String	wage;
	@SerializedName ( "WAGE_YEAR")
	private String	wageYear;
	/**
	 * IS_STILL_WORK and IS_HIDE_FIRM are strings, not booleans, so callers compare their text
	 * rather than test a flag.
	 */
	@SerializedName ( "IS_STILL_WORK")
	private String	isStillWork;
	@SerializedName ( "IS_HIDE_FIRM")
	private String	isHideFirm;

	public String getSortId()
	{
		return sortID;
	}
	public void setSortId(String value)
	{
		this.sortID = value;
	}
	public String getFirmName()
	{
		return firmName;
	}
	public void setFirmName(String value)
	{
		this.firmName = value;
	}
	public int getCoSize()
	{
		return coSize;
	}
	public void setCoSize(int value)
	{
		this.coSize = value;
	}
	public String getIndCatNo()
	{
		return indCatNo;
	}
	public void setIndCatNo(String value)
	{
		this.indCatNo = value;
	}
	public String getJobName()
	{
		return jobName;
	}
	public void setJobName(String value)
	{
		this.jobName = value;
	}
	public String getManagement()
	{
		return management;
	}
	public void setManagement(String value)
	{
		this.management = value;
	}
	public String getStartDate()
	{
		return startDate;
	}
	public void setStartDate(String value)
	{
		this.startDate = value;
	}
	public String getEndDate()
	{
		return endDate;
	}
	public void setEndDate(String value)
	{
		this.endDate = value;
	}
	public String getAreaNo()
	{
		return areaNo;
	}
	public void setAreaNo(String value)
	{
		this.areaNo = value;
	}
	public String getJobNote()
	{
		return jobNote;
	}
	public void setJobNote(String value)
	{
		this.jobNote = value;
	}
	public int getJobRole()
	{
		return jobRole;
	}
	public void setJobRole(int value)
	{
		this.jobRole = value;
	}
	public String getJobCatNo()
	{
		return jobCatNo;
	}
	public void setJobCatNo(String value)
	{
		this.jobCatNo = value;
	}
	public int getWageType()
	{
		return wageType;
	}
	public void setWageType(int value)
	{
		this.wageType = value;
	}
	public int getWageShow()
	{
		return wageShow;
	}
	public void setWageShow(int value)
	{
		this.wageShow = value;
	}
	public String getWage()
	{
		return wage;
	}
	public void setWage(String value)
	{
		this.wage = value;
	}
	public String getWageYear()
	{
		return wageYear;
	}
	public void setWageYear(String value)
	{
		this.wageYear = value;
	}
	public String getIsStillWork()
	{
		return isStillWork;
	}
	public void setIsStillWork(String value)
	{
		this.isStillWork = value;
	}
	public String getIsHideFirm()
	{
		return isHideFirm;
	}
	public void setIsHideFirm(String value)
	{
		this.isHideFirm = value;
	}
}
