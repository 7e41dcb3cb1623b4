/*
 * Holds a flat set of a user's contact and profile strings, together with its own outcome fields:
 * isSuccess, MSG, ERR_NO and ERR_DETAIL. It extends no shared result type, so these outcome fields
 * sit alongside the data fields. Phone values are split across HOMEPHONE_TELAREA, HOMEPHONE_TEL,
 * COMPHONE_TELAREA, COMPHONE_TEL and COMPHONE_EXT, and nothing here joins them.
 */
package com.e104.entity.user;

public class UserSimple{
	private String HOMEPHONE_TELAREA;
	private String HOMEPHONE_TEL;
	private String COMPHONE_TELAREA;
	private String COMPHONE_TEL;
	private String COMPHONE_EXT;
	/**
	 * A primitive boolean, so it reads false until setSuccess is called. Its accessors are named
	 * isSuccess and setSuccess rather than following the field's own name.
	 */
	private boolean isSuccess;
	private String MSG;
	private String ERR_NO;
	private String ERR_DETAIL;
	/**
	 * Reports only the stored flag; it does not inspect ERR_NO or MSG.
	 */
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getMSG() {
		return MSG;
	}
	public void setMSG(String MSG) {
		this.MSG = MSG;
	}
	public String getERR_NO() {
		return ERR_NO;
	}
	public void setERR_NO(String ERR_NO) {
		this.ERR_NO = ERR_NO;
	}
	public String getERR_DETAIL() {
		return ERR_DETAIL;
	}
	public void setERR_DETAIL(String ERR_DETAIL) {
		this.ERR_DETAIL = ERR_DETAIL;
	}
	/**
	 * These fields share names with fields in ResumeDetail but belong to this object only; nothing
	 * keeps the two classes in step.
	 */
	private String USERNAME;
	private String ENG_NAME;
	private String BIRTHDAY_DESC;
	private String EMAIL_DESC;
	private String MOBILE1;
	private String MOBILE2;
	private String CALLTIME_DESC;
	/**
	 * ADDRESS_NO and ADDRESS_DESC are set separately, and nothing checks that they match each
	 * other.
	 */
	private String ADDRESS_NO;
	private String ADDRESS_DESC;
	private String PIC_URL;
	
	public String getHOMEPHONE_TELAREA(){
		return HOMEPHONE_TELAREA;
	}
	
	public void setHOMEPHONE_TELAREA(String value){
		this.HOMEPHONE_TELAREA = value;
	}
	public String getHOMEPHONE_TEL(){
		return HOMEPHONE_TEL;
	}
	
	public void setHOMEPHONE_TEL(String value){
		this.HOMEPHONE_TEL = value;
	}
	public String getCOMPHONE_TELAREA(){
		return COMPHONE_TELAREA;
	}
	
	public void setCOMPHONE_TELAREA(String value){
		this.COMPHONE_TELAREA = value;
	}
	public String getCOMPHONE_TEL(){
		return COMPHONE_TEL;
	}
	
	public void setCOMPHONE_TEL(String value){
		this.COMPHONE_TEL = value;
	}
	public String getCOMPHONE_EXT(){
		return COMPHONE_EXT;
	}
	
	/**
	 * Stores the value as given, so an empty or null COMPHONE_EXT is kept without any change.
	 */
	public void setCOMPHONE_EXT(String value){
		this.COMPHONE_EXT = value;
	}
	
	public String getUSERNAME(){
		return USERNAME;
	}
	
	public void setUSERNAME(String value){
		this.USERNAME = value;
	}
	public String getENG_NAME(){
		return ENG_NAME;
	}
	
	public void setENG_NAME(String value){
		this.ENG_NAME = value;
	}
	public String getBIRTHDAY_DESC(){
		return BIRTHDAY_DESC;
	}
	
	public void setBIRTHDAY_DESC(String value){
		this.BIRTHDAY_DESC = value;
	}
	public String getEMAIL_DESC(){
		return EMAIL_DESC;
	}
	
	public void setEMAIL_DESC(String value){
		this.EMAIL_DESC = value;
	}
	public String getMOBILE1(){
		return MOBILE1;
	}
	
	public void setMOBILE1(String value){
		this.MOBILE1 = value;
	}
	public String getMOBILE2(){
		return MOBILE2;
	}
	
	public void setMOBILE2(String value){
		this.MOBILE2 = value;
	}
	public String getCALLTIME_DESC(){
		return CALLTIME_DESC;
	}
	
	public void setCALLTIME_DESC(String value){
		this.CALLTIME_DESC = value;
	}
	public String getADDRESS_NO(){
		return ADDRESS_NO;
	}
	
	public void setADDRESS_NO(String value){
		this.ADDRESS_NO = value;
	}
	public String getADDRESS_DESC(){
		return ADDRESS_DESC;
	}
	
	public void setADDRESS_DESC(String value){
		this.ADDRESS_DESC = value;
	}
	public String getPIC_URL(){
		return PIC_URL;
	}
	
	/**
	 * Like every setter here, this accepts null, and getPIC_URL then returns null.
	 */
	public void setPIC_URL(String value){
		this.PIC_URL = value;
	}
}
