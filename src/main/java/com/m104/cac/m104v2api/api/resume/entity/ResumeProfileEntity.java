/*
 * Holds a resume's personal profile, basic data and contact details as Gson maps them from JSON
 * keys. Each field is named exactly like its JSON key while the accessors use camel case, so Gson
 * binds by annotation and never through these methods. Nested values use PhoneEntity for the four
 * phone fields and DisableTypeEntity for the disability-type list. No field is checked or
 * converted, and absent keys leave Strings, objects and lists null and ints 0.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 履歷profile
 * 個人資訊或一般資料、個人基本資料、聯絡方式
 */
public class ResumeProfileEntity {
	@SerializedName ( "CHINESE_NAME")
	private String	CHINESE_NAME;
	@SerializedName ( "ENGLISH_NAME")
	private String	ENGLISH_NAME;
	/**
	 * MARTIAL, SEX and MILITARY are int codes read straight from their keys. Because 0 is also
	 * what an absent key produces, a sent 0 and a missing value look the same.
	 */
	@SerializedName ( "MARTIAL")
	private int MARTIAL;
	@SerializedName ( "SEX")
	private int SEX;
	@SerializedName ( "MILITARY")
	private int MILITARY;
	/**
	 * MILITARY_RETIRE_DATE and BIRTHDAY are kept as raw strings, with no date parsing.
	 */
	@SerializedName ( "MILITARY_RETIRE_DATE")
	private String	MILITARY_RETIRE_DATE;
	@SerializedName ( "BIRTHDAY")
	private String	BIRTHDAY;
	@SerializedName ( "ROLE_NOW")
	private int ROLE_NOW;
	@SerializedName ( "EMAIL")
	private String	EMAIL;
	/**
	 * The four phone fields are separate PhoneEntity objects. Any of them is null when its key is
	 * missing, so callers check each one before use.
	 */
	@SerializedName ( "PRIMARY_CELL_PHONE")
	private PhoneEntity PRIMARY_CELL_PHONE;
	@SerializedName ( "SECONDARY_CELL_PHONE")
	private PhoneEntity SECONDARY_CELL_PHONE;
	@SerializedName ( "OFFICE_PHONE")
	private PhoneEntity OFFICE_PHONE;
	@SerializedName ( "HOME_PHONE")
	private PhoneEntity HOME_PHONE;
	@SerializedName ( "AREA_NO")
	private String	AREA_NO;
	@SerializedName ( "ADDRESS")
	private String	ADDRESS;
	@SerializedName ( "CALL_TIME")
	private String	CALL_TIME;
	/**
	 * HEIGHT and WEIGHT are plain ints, with no conversion or range check.
	 */
	@SerializedName ( "HEIGHT")
	private int HEIGHT;
	@SerializedName ( "WEIGHT")
	private int WEIGHT;
	/**
	 * DRIVER_LICENSE and TRANSPORTS are lists of integer codes, one element per JSON array entry,
	 * in array order.
	 */
	@SerializedName ( "DRIVER_LICENSE")
	private List<Integer>	DRIVER_LICENSE;
	@SerializedName ( "TRANSPORTS")
	private List<Integer>	TRANSPORTS;
	/**
	 * DISABLED is an int code while DISABLE_TYPE, DISABLE_TOOLS and OTHTER_DIS_TOOL carry its
	 * details. The class does not require them to agree, so a 0 in DISABLED can coexist with a
	 * non-empty DISABLE_TYPE.
	 */
	@SerializedName ( "DISABLED")
	private int DISABLED;
	@SerializedName ( "DISABLE_TYPE")
	private List<DisableTypeEntity>	DISABLE_TYPE;
	@SerializedName ( "COMPENDIUM")
	private int COMPENDIUM;
	/**
	 * JOB_STATUS is a list of integer codes, unlike ROLE_NOW, which is a single int.
	 */
	@SerializedName ( "JOB_STATUS")
	private List<Integer>	JOB_STATUS;
	@SerializedName ( "DISABLE_TOOLS")
	private List<Integer>	DISABLE_TOOLS;
	/**
	 * The JSON key is fixed by the annotation string OTHTER_DIS_TOOL, so renaming the field or its
	 * accessors keeps the mapping, but editing that string changes which key Gson reads.
	 */
	@SerializedName ( "OTHTER_DIS_TOOL")
	private String	OTHTER_DIS_TOOL;

	public String getChineseName()
	{
		return CHINESE_NAME;
	}
	public void setChineseName(String value)
	{
		this.CHINESE_NAME = value;
	}
	public String getEnglishName()
	{
		return ENGLISH_NAME;
	}
	public void setEnglishName(String value)
	{
		this.ENGLISH_NAME = value;
	}
	public int getMartial()
	{
		return MARTIAL;
	}
	public void setMartial(int value)
	{
		this.MARTIAL = value;
	}
	public int getSex()
	{
		return SEX;
	}
	public void setSex(int value)
	{
		this.SEX = value;
	}
	public int getMilitary()
	{
		return MILITARY;
	}
	public void setMilitary(int value)
	{
		this.MILITARY = value;
	}
	public String getMilitaryRetireDate()
	{
		return MILITARY_RETIRE_DATE;
	}
	public void setMilitaryRetireDate(String value)
	{
		this.MILITARY_RETIRE_DATE = value;
	}
	public String getBirthday()
	{
		return BIRTHDAY;
	}
	public void setBirthday(String value)
	{
		this.BIRTHDAY = value;
	}
	public int getRoleNow()
	{
		return ROLE_NOW;
	}
	public void setRoleNow(int value)
	{
		this.ROLE_NOW = value;
	}
	public String getEmail()
	{
		return EMAIL;
	}
	public void setEmail(String value)
	{
		this.EMAIL = value;
	}
	public PhoneEntity getPrimaryCellPhone()
	{
		return PRIMARY_CELL_PHONE;
	}
	public void setPrimaryCellPhone(PhoneEntity value)
	{
		this.PRIMARY_CELL_PHONE = value;
	}
	public PhoneEntity getSecondaryCellPhone()
	{
		return SECONDARY_CELL_PHONE;
	}
	public void setSecondaryCellPhone(PhoneEntity value)
	{
		this.SECONDARY_CELL_PHONE = value;
	}
	public PhoneEntity getOfficePhone()
	{
		return OFFICE_PHONE;
	}
	public void setOfficePhone(PhoneEntity value)
	{
		this.OFFICE_PHONE = value;
	}
	public PhoneEntity getHomePhone()
	{
		return HOME_PHONE;
	}
	public void setHomePhone(PhoneEntity value)
	{
		this.HOME_PHONE = value;
	}
	public String getAreaNo()
	{
		return AREA_NO;
	}
	public void setAreaNo(String value)
	{
		this.AREA_NO = value;
	}
	public String getAddress()
	{
		return ADDRESS;
	}
	public void setAddress(String value)
	{
		this.ADDRESS = value;
	}
	public String getCallTime()
	{
		return CALL_TIME;
	}
	public void setCallTime(String value)
	{
		this.CALL_TIME = value;
	}
	public int getHeight()
	{
		return HEIGHT;
	}
	public void setHeight(int value)
	{
		this.HEIGHT = value;
	}
	public int getWeight()
	{
		return WEIGHT;
	}
	public void setWeight(int value)
	{
		this.WEIGHT = value;
	}
	public List<Integer> getDriverLicense()
	{
		return DRIVER_LICENSE;
	}
	public void setDriverLicense(List<Integer> value)
	{
		this.DRIVER_LICENSE = value;
	}
	public List<Integer> getTransports()
	{
		return TRANSPORTS;
	}
	public void setTransports(List<Integer> value)
	{
		this.TRANSPORTS = value;
	}
	public int getDisabled()
	{
		return DISABLED;
	}
	public void setDisabled(int value)
	{
		this.DISABLED = value;
	}
	public List<DisableTypeEntity> getDisableType()
	{
		return DISABLE_TYPE;
	}
	public void setDisableType(List<DisableTypeEntity> value)
	{
		this.DISABLE_TYPE = value;
	}
	public int getCompendium()
	{
		return COMPENDIUM;
	}
	public void setCompendium(int value)
	{
		this.COMPENDIUM = value;
	}
	public List<Integer> getJobStatus()
	{
		return JOB_STATUS;
	}
	public void setJobStatus(List<Integer> value)
	{
		this.JOB_STATUS = value;
	}
	public List<Integer> getDisableTools()
	{
		return DISABLE_TOOLS;
	}
	public void setDisableTools(List<Integer> value)
	{
		this.DISABLE_TOOLS = value;
	}
	public String getOthterDisTool()
	{
		return OTHTER_DIS_TOOL;
	}
	public void setOthterDisTool(String value)
	{
		this.OTHTER_DIS_TOOL = value;
	}
}
