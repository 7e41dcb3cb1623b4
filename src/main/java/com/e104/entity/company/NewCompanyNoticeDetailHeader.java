package com.e104.entity.company;

import java.io.Serializable;

/**
 * Serializable header for a notice detail. Keep serialVersionUID at 1L while the fields stay
 * compatible, or previously serialized headers will not load.
 */
public class NewCompanyNoticeDetailHeader implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * CUSTNO
	 */
	private String CUSTNO;
	private String ALERT_WHEN_SUBMIT;
	private String PROFILE_CONTENT;
	private String PROFILE_URL;
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * CUSTNAME
	 */
	private String CUSTNAME;
	/**
	 * JOBNO
	 */
	private String JOBNO;
	/**
	 * JOBNAME
	 */
	private String JOBNAME;
	
	/**
	 * C
	 */
	private String C;
	/**
	 * J
	 */
	private String J;
	/**
	 * IS_SHOW_REPLY_BTN
	 */
	private String IS_SHOW_REPLY_BTN;
	/**
	 * IS_CAN_REPLY
	 */
	private String IS_CAN_REPLY;
	/**
	 * REPLY_BTN_COUNT
	 */
	private String REPLY_BTN_COUNT;
	/**
	 * TEMPLATE
	 */
	private Template TEMPLATE[];
	/**
	 * RESUME_LIST
	 */
	private ResumeListItem RESUME_LIST[];

	
	/**
	* @name    取得CUSTNO值
	* @return  CUSTNO (String) 
	 */
	public String getCUSTNO() {
		return CUSTNO;
	}
	
	/**
	* @name    傳入新值設定CUSTNO值
	* @param   CUSTNO (String)
	*/
	public void setCUSTNO(String value) {
		CUSTNO = value;
	}
	
	/**
	 * @name    取得CUSTNAME值
	 * @return  CUSTNAME (String) 
	 */
	public String getCUSTNAME() {
		return CUSTNAME;
	}
	
	/**
	 * @name    傳入新值設定CUSTNAME值
	 * @param   CUSTNAME (String)
	 */
	public void setCUSTNAME(String value) {
		CUSTNAME = value;
	}
	
	/**
	 * @name    取得JOBNO值
	 * @return  JOBNO (String) 
	 */
	public String getJOBNO() {
		return JOBNO;
	}
	
	/**
	 * @name    傳入新值設定JOBNO值
	 * @param   JOBNO (String)
	 */
	public void setJOBNO(String value) {
		JOBNO = value;
	}
	
	/**
	 * @name    取得JOBNAME值
	 * @return  JOBNAME (String) 
	 */
	public String getJOBNAME() {
		return JOBNAME;
	}
	
	/**
	 * @name    傳入新值設定JOBNAME值
	 * @param   JOBNAME (String)
	 */
	public void setJOBNAME(String value) {
		JOBNAME = value;
	}
	
	/**
	 * @name    取得C值
	 * @return  C (String) 
	 */
	public String getC() {
		return C;
	}
	
	/**
	 * @name    傳入新值設定C值
	 * @param   C (String)
	 */
	public void setC(String value) {
		C = value;
	}
	
	/**
	 * @name    取得J值
	 * @return  J (String) 
	 */
	public String getJ() {
		return J;
	}
	
	/**
	 * @name    傳入新值設定J值
	 * @param   J (String)
	 */
	public void setJ(String value) {
		J = value;
	}
	
	/**
	 * @name    取得IS_SHOW_REPLY_BTN值
	 * @return  IS_SHOW_REPLY_BTN (String) 
	 */
	public String getIS_SHOW_REPLY_BTN() {
		// IS_SHOW_REPLY_BTN and IS_CAN_REPLY are flag strings, not booleans. Compare the exact
		// text, because Boolean.parseBoolean turns "1" into false.
		return IS_SHOW_REPLY_BTN;
	}
	
	/**
	 * @name    傳入新值設定IS_SHOW_REPLY_BTN值
	 * @param   IS_SHOW_REPLY_BTN (String)
	 */
	public void setIS_SHOW_REPLY_BTN(String value) {
		IS_SHOW_REPLY_BTN = value;
	}
	
	/**
	 * @name    取得IS_CAN_REPLY值
	 * @return  IS_CAN_REPLY (String) 
	 */
	public String getIS_CAN_REPLY() {
		return IS_CAN_REPLY;
	}
	
	/**
	 * @name    傳入新值設定IS_CAN_REPLY值
	 * @param   IS_CAN_REPLY (String)
	 */
	public void setIS_CAN_REPLY(String value) {
		IS_CAN_REPLY = value;
	}
	
	/**
	 * @name    取得REPLY_BTN_COUNT值
	 * @return  REPLY_BTN_COUNT (String) 
	 */
	public String getREPLY_BTN_COUNT() {
		// REPLY_BTN_COUNT is a string; handle null and parse it before using it as a count.
		return REPLY_BTN_COUNT;
	}
	
	/**
	 * @name    傳入新值設定REPLY_BTN_COUNT值
	 * @param   REPLY_BTN_COUNT (String)
	 */
	public void setREPLY_BTN_COUNT(String value) {
		REPLY_BTN_COUNT = value;
	}
	
	/**
	 * @name    取得TEMPLATE值
	 * @return  TEMPLATE (Template) 
	 */
	public Template[] getTEMPLATE() {
		// Returns the stored array itself, and it may be null.
		return TEMPLATE;
	}
	
	/**
	 * @name    傳入新值設定TEMPLATE值
	 * @param   TEMPLATE (Template)
	 */
	public void setTEMPLATE(Template TEMPLATE[]) {
		// Serializing a header with a non-null TEMPLATE or RESUME_LIST requires their element
		// types to be Serializable; otherwise writeObject throws NotSerializableException.
		this.TEMPLATE = TEMPLATE;
	}
	
	/**
	 * @name    取得RESUME_LIST值
	 * @return  RESUME_LIST (ResumeListItem) 
	 */
	public ResumeListItem[] getRESUME_LIST() {
		return RESUME_LIST;
	}
	
	/**
	 * @name    傳入新值設定RESUME_LIST值
	 * @param   RESUME_LIST (ResumeListItem)
	 */
	public void setRESUME_LIST(ResumeListItem RESUME_LIST[]) {
		// Stores the caller's array by reference, so later changes to it are visible through
		// getRESUME_LIST.
		this.RESUME_LIST = RESUME_LIST;
	}

	public String getALERT_WHEN_SUBMIT() {
		return ALERT_WHEN_SUBMIT;
	}

	public void setALERT_WHEN_SUBMIT(String aLERT_WHEN_SUBMIT) {
		ALERT_WHEN_SUBMIT = aLERT_WHEN_SUBMIT;
	}

	public String getPROFILE_CONTENT() {
		return PROFILE_CONTENT;
	}

	public void setPROFILE_CONTENT(String pROFILE_CONTENT) {
		PROFILE_CONTENT = pROFILE_CONTENT;
	}

	public String getPROFILE_URL() {
		return PROFILE_URL;
	}

	public void setPROFILE_URL(String pROFILE_URL) {
		PROFILE_URL = pROFILE_URL;
	}
	
}
