/*
 * Holds the details of one resume as plain data: most fields are Strings, and four are lists of
 * nested records (AttachDetail, SimpleDetail, JobExpDetail and RecommendPersonDetail). Each field
 * has its own getter and setter that read or write it directly, with no checks, conversion or
 * defaults. The fields do not depend on each other, so accessors can be called in any order.
 * ResumeDetailWrapper carries a list of these objects.
 */
package com.e104.entity.user;

import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists and every field
 * starts as null.
 */
public class ResumeDetail{
	private String ADDRESS_DESC;
	/**
	 * None of the four list fields (ATTACH, EDUCATION_BACKGROUND, JOB_EXP, RECOMMEND) is created
	 * here. Each stays null until its setter runs, so code that reads one must handle null before
	 * iterating.
	 */
	private List<AttachDetail> ATTACH;
	private String AUTO_DESC;
	private String AUTO_ENG_DESC;
	private String BIRTHDAY_DESC;
	private String CALLTIME_DESC;
	private String CAREERSKILL_DESC;
	private String CERT_DESC;
	/**
	 * COM_PHONE is a single String here, whereas UserSimple spreads its COMPHONE values across
	 * three separate fields.
	 */
	private String COM_PHONE;
	private String DIS_ROLE_DESC;
	private String DIS_TOOL_DESC;
	private String DRIVER_LICENSE_DESC;
	private List<SimpleDetail> EDUCATION_BACKGROUND;
	private String EDU_DESC;
	private String EMAIL_DESC;
	private String ENG_NAME;
	private String EXP_PERIOD_DESC;
	/**
	 * HIGH_WEIGHT is kept as text like its neighbours, and nothing in this class parses it into
	 * numbers.
	 */
	private String HIGH_WEIGHT;
	private String HOME_PHONE;
	private String HOPE_SALARY_DESC;
	private String HOPE_WORK_DESC;
	private String IND_CATNO_DESC;
	private String JOB_CATNO_DESC;
	private List<JobExpDetail> JOB_EXP;
	private String LANG_DESC;
	private String MARITAL_DESC;
	private String MILITARY_DESC;
	private String MOBILE1;
	private String MOBILE2;
	private String PCSKILL_DESC;
	/**
	 * PIC_URL is an ordinary String and is not validated or parsed as a URL here.
	 */
	private String PIC_URL;
	private List<RecommendPersonDetail> RECOMMEND;
	private String ROLE_DESC;
	private String ROLE_NOW_DESC;
	private String ROLE_STATUS_DESC;
	private String SEX_DESC;
	private String SHOW_APPOINT_DECLARE;
	private String START_DATE_DESC;
	private String TITLE_CAT_DESC;
	private String TRANSPORTS_DESC;
	/**
	 * Date-like values such as UPDATE_DATE_DESC, START_DATE_DESC and BIRTHDAY_DESC are Strings. No
	 * parsing or formatting happens here, so they keep whatever format the setter was given.
	 */
	private String UPDATE_DATE_DESC;
	private String USERNAME;
	private String WCITYNO_DESC;
	private String WORK_INTERVAL_DESC_ALL;
	private String WORKING_WILL_DESC;
	
	/**
	 * Returns the field exactly as stored, which is null if setMARITAL_DESC was never called.
	 */
	public String getMARITAL_DESC(){
		return MARITAL_DESC;
	}
	
	public void setMARITAL_DESC(String value){
		this.MARITAL_DESC = value;
	}
	public String getSTART_DATE_DESC(){
		return START_DATE_DESC;
	}
	
	public void setSTART_DATE_DESC(String value){
		this.START_DATE_DESC = value;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through the result
	 * changes this object's JOB_EXP.
	 */
	public List<JobExpDetail> getJOB_EXP(){
		return JOB_EXP;
	}
	
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list appear
	 * here too. Passing null clears the field.
	 */
	public void setJOB_EXP(List<JobExpDetail> items){
		this.JOB_EXP = items;
	}
	public List<SimpleDetail> getEDUCATION_BACKGROUND(){
		return EDUCATION_BACKGROUND;
	}
	
	/**
	 * Shares the list reference in the same way as setJOB_EXP, so the caller and this object see
	 * the same EDUCATION_BACKGROUND items.
	 */
	public void setEDUCATION_BACKGROUND(List<SimpleDetail> items){
		this.EDUCATION_BACKGROUND = items;
	}
	public String getLANG_DESC(){
		return LANG_DESC;
	}
	
	public void setLANG_DESC(String value){
		this.LANG_DESC = value;
	}
	public List<AttachDetail> getATTACH(){
		return ATTACH;
	}
	
	/**
	 * Stores the given reference without copying it, so one attachment list can be shared by
	 * several ResumeDetail objects.
	 */
	public void setATTACH(List<AttachDetail> items){
		this.ATTACH = items;
	}
	public List<RecommendPersonDetail> getRECOMMEND(){
		return RECOMMEND;
	}
	
	/**
	 * Like the other list setters, this accepts null or an empty list without complaint, and
	 * getRECOMMEND then returns that same value.
	 */
	public void setRECOMMEND(List<RecommendPersonDetail> items){
		this.RECOMMEND = items;
	}
	public String getADDRESS_DESC(){
		return ADDRESS_DESC;
	}
	
	public void setADDRESS_DESC(String value){
		this.ADDRESS_DESC = value;
	}
	public String getAUTO_DESC(){
		return AUTO_DESC;
	}
	
	public void setAUTO_DESC(String value){
		this.AUTO_DESC = value;
	}
	public String getAUTO_ENG_DESC(){
		return AUTO_ENG_DESC;
	}
	
	public void setAUTO_ENG_DESC(String value){
		this.AUTO_ENG_DESC = value;
	}
	public String getCALLTIME_DESC(){
		return CALLTIME_DESC;
	}
	
	public void setCALLTIME_DESC(String value){
		this.CALLTIME_DESC = value;
	}
	public String getCAREERSKILL_DESC(){
		return CAREERSKILL_DESC;
	}
	
	public void setCAREERSKILL_DESC(String value){
		this.CAREERSKILL_DESC = value;
	}
	public String getCERT_DESC(){
		return CERT_DESC;
	}
	
	public void setCERT_DESC(String value){
		this.CERT_DESC = value;
	}
	public String getCOM_PHONE(){
		return COM_PHONE;
	}
	
	public void setCOM_PHONE(String value){
		this.COM_PHONE = value;
	}
	public String getDIS_ROLE_DESC(){
		return DIS_ROLE_DESC;
	}
	
	public void setDIS_ROLE_DESC(String value){
		this.DIS_ROLE_DESC = value;
	}
	public String getDIS_TOOL_DESC(){
		return DIS_TOOL_DESC;
	}
	
	public void setDIS_TOOL_DESC(String value){
		this.DIS_TOOL_DESC = value;
	}
	public String getDRIVER_LICENSE_DESC(){
		return DRIVER_LICENSE_DESC;
	}
	
	public void setDRIVER_LICENSE_DESC(String value){
		this.DRIVER_LICENSE_DESC = value;
	}
	public String getEDU_DESC(){
		return EDU_DESC;
	}
	
	public void setEDU_DESC(String value){
		this.EDU_DESC = value;
	}
	public String getEMAIL_DESC(){
		return EMAIL_DESC;
	}
	
	public void setEMAIL_DESC(String value){
		this.EMAIL_DESC = value;
	}
	public String getENG_NAME(){
		return ENG_NAME;
	}
	
	public void setENG_NAME(String value){
		this.ENG_NAME = value;
	}
	public String getEXP_PERIOD_DESC(){
		return EXP_PERIOD_DESC;
	}
	
	public void setEXP_PERIOD_DESC(String value){
		this.EXP_PERIOD_DESC = value;
	}
	public String getHIGH_WEIGHT(){
		return HIGH_WEIGHT;
	}
	
	public void setHIGH_WEIGHT(String value){
		this.HIGH_WEIGHT = value;
	}
	public String getHOME_PHONE(){
		return HOME_PHONE;
	}
	
	public void setHOME_PHONE(String value){
		this.HOME_PHONE = value;
	}
	public String getHOPE_SALARY_DESC(){
		return HOPE_SALARY_DESC;
	}
	
	public void setHOPE_SALARY_DESC(String value){
		this.HOPE_SALARY_DESC = value;
	}
	public String getHOPE_WORK_DESC(){
		return HOPE_WORK_DESC;
	}
	
	public void setHOPE_WORK_DESC(String value){
		this.HOPE_WORK_DESC = value;
	}
	public String getIND_CATNO_DESC(){
		return IND_CATNO_DESC;
	}
	
	public void setIND_CATNO_DESC(String value){
		this.IND_CATNO_DESC = value;
	}
	public String getJOB_CATNO_DESC(){
		return JOB_CATNO_DESC;
	}
	
	public void setJOB_CATNO_DESC(String value){
		this.JOB_CATNO_DESC = value;
	}
	public String getMILITARY_DESC(){
		return MILITARY_DESC;
	}
	
	public void setMILITARY_DESC(String value){
		this.MILITARY_DESC = value;
	}
	public String getMOBILE1(){
		return MOBILE1;
	}
	
	/**
	 * MOBILE1 and MOBILE2 are independent slots, and nothing requires one to be set before the
	 * other.
	 */
	public void setMOBILE1(String value){
		this.MOBILE1 = value;
	}
	public String getMOBILE2(){
		return MOBILE2;
	}
	
	public void setMOBILE2(String value){
		this.MOBILE2 = value;
	}
	public String getPCSKILL_DESC(){
		return PCSKILL_DESC;
	}
	
	public void setPCSKILL_DESC(String value){
		this.PCSKILL_DESC = value;
	}
	public String getPIC_URL(){
		return PIC_URL;
	}
	
	public void setPIC_URL(String value){
		this.PIC_URL = value;
	}
	public String getROLE_DESC(){
		return ROLE_DESC;
	}
	
	public void setROLE_DESC(String value){
		this.ROLE_DESC = value;
	}
	public String getROLE_NOW_DESC(){
		return ROLE_NOW_DESC;
	}
	
	public void setROLE_NOW_DESC(String value){
		this.ROLE_NOW_DESC = value;
	}
	public String getROLE_STATUS_DESC(){
		return ROLE_STATUS_DESC;
	}
	
	public void setROLE_STATUS_DESC(String value){
		this.ROLE_STATUS_DESC = value;
	}
	public String getSEX_DESC(){
		return SEX_DESC;
	}
	
	public void setSEX_DESC(String value){
		this.SEX_DESC = value;
	}
	/**
	 * Held as a String rather than a boolean, so any flag meaning depends on how callers read the
	 * text.
	 */
	public String getSHOW_APPOINT_DECLARE(){
		return SHOW_APPOINT_DECLARE;
	}
	
	public void setSHOW_APPOINT_DECLARE(String value){
		this.SHOW_APPOINT_DECLARE = value;
	}
	public String getTITLE_CAT_DESC(){
		return TITLE_CAT_DESC;
	}
	
	public void setTITLE_CAT_DESC(String value){
		this.TITLE_CAT_DESC = value;
	}
	public String getTRANSPORTS_DESC(){
		return TRANSPORTS_DESC;
	}
	
	public void setTRANSPORTS_DESC(String value){
		this.TRANSPORTS_DESC = value;
	}
	public String getUPDATE_DATE_DESC(){
		return UPDATE_DATE_DESC;
	}
	
	public void setUPDATE_DATE_DESC(String value){
		this.UPDATE_DATE_DESC = value;
	}
	public String getUSERNAME(){
		return USERNAME;
	}
	
	public void setUSERNAME(String value){
		this.USERNAME = value;
	}
	public String getWCITYNO_DESC(){
		return WCITYNO_DESC;
	}
	
	public void setWCITYNO_DESC(String value){
		this.WCITYNO_DESC = value;
	}
	public String getWORK_INTERVAL_DESC_ALL(){
		return WORK_INTERVAL_DESC_ALL;
	}
	
	public void setWORK_INTERVAL_DESC_ALL(String value){
		this.WORK_INTERVAL_DESC_ALL = value;
	}
	public String getBIRTHDAY_DESC(){
		return BIRTHDAY_DESC;
	}
	
	public void setBIRTHDAY_DESC(String value){
		this.BIRTHDAY_DESC = value;
	}
	/**
	 * Reads the value written by setWORKING_WILL_DESC and returns null until that setter runs.
	 */
	public String getWORKING_WILL_DESC() {
		return WORKING_WILL_DESC;
	}

	/**
	 * Accepts any String, including null or empty text, as every setter in this class does.
	 */
	public void setWORKING_WILL_DESC(String value) {
		this.WORKING_WILL_DESC = value;
	}
}
