package com.e104.entity.company;

/**
 * One notice row as a mutable bean. It does not implement Serializable, so Java serialization
 * cannot write it on its own.
 */
public class NewCompanyNoticeDetailData {
	
	private String MEETINGTIME;
	private String JOBNAME;
	private String ADDR;
	/**
	 * MEETINGTIME, ADDR and REPLYDAY are plain strings with no format checks, and any of them may
	 * be null.
	 */
	private String REPLYDAY;
	
	/**
	 * The attachment array is stored and returned by reference. It may be null or empty, so check
	 * both before iterating.
	 */
	private AttachItem[] ATTACHMENT_LIST;
	private String MSGID;
	/**
	 * IDNO
	 */
	private String IDNO;
	/**
	 * NAME
	 */
	private String NAME;
	/**
	 * CONTENT
	 */
	private String CONTENT;
	/**
	 * INPUTDATE_DESC
	 */
	private String INPUTDATE_DESC;
	/**
	 * SOURCE
	 */
	private String SOURCE;
	/**
	 * CONTACTNAME
	 */
	private String CONTACTNAME;
	/**
	 * CONTACTTEL
	 */
	private String CONTACTTEL;
	/**
	 * RESUME_NAME
	 */
	private String RESUME_NAME;
	/**
	 * RESUME_NAME_LINK_DESC
	 */
	private String RESUME_NAME_LINK_DESC;

	
	public String getMSGID() {
		return MSGID;
	}

	public void setMSGID(String mSGID) {
		MSGID = mSGID;
	}

	/**
	 * @name    取得IDNO值
	 * @return  IDNO (String) 
	 */
	public String getIDNO() {
		return IDNO;
	}
	
	/**
	 * @name    傳入新值設定IDNO值
	 * @param   IDNO (String)
	 */
	public void setIDNO(String value) {
		// Setters assign the value as given and never trim, validate or reject null.
		IDNO = value;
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
	 * @name    取得NAME值
	 * @return  NAME (String) 
	 */
	public String getNAME() {
		return NAME;
	}
	
	/**
	 * @name    傳入新值設定NAME值
	 * @param   NAME (String)
	 */
	public void setNAME(String value) {
		NAME = value;
	}
	
	/**
	 * @name    取得CONTENT值
	 * @return  CONTENT (String) 
	 */
	public String getCONTENT() {
		return CONTENT;
	}
	
	/**
	 * @name    傳入新值設定CONTENT值
	 * @param   CONTENT (String)
	 */
	public void setCONTENT(String value) {
		CONTENT = value;
	}
	
	/**
	 * @name    取得INPUTDATE_DESC值
	 * @return  INPUTDATE_DESC (String) 
	 */
	public String getINPUTDATE_DESC() {
		// Held as a string; nothing here parses or validates the date text.
		return INPUTDATE_DESC;
	}
	
	/**
	 * @name    傳入新值設定INPUTDATE_DESC值
	 * @param   INPUTDATE_DESC (String)
	 */
	public void setINPUTDATE_DESC(String value) {
		INPUTDATE_DESC = value;
	}
	
	/**
	 * @name    取得SOURCE值
	 * @return  SOURCE (String) 
	 */
	public String getSOURCE() {
		return SOURCE;
	}
	
	/**
	 * @name    傳入新值設定SOURCE值
	 * @param   SOURCE (String)
	 */
	public void setSOURCE(String value) {
		SOURCE = value;
	}
	
	/**
	 * @name    取得CONTACTNAME值
	 * @return  CONTACTNAME (String) 
	 */
	public String getCONTACTNAME() {
		return CONTACTNAME;
	}
	
	/**
	 * @name    傳入新值設定CONTACTNAME值
	 * @param   CONTACTNAME (String)
	 */
	public void setCONTACTNAME(String value) {
		CONTACTNAME = value;
	}
	
	/**
	 * @name    取得CONTACTTEL值
	 * @return  CONTACTTEL (String) 
	 */
	public String getCONTACTTEL() {
		// CONTACTTEL is kept as text so leading zeros and separators survive. Converting it to a
		// number would turn "0212" into 212.
		return CONTACTTEL;
	}
	
	/**
	 * @name    傳入新值設定CONTACTTEL值
	 * @param   CONTACTTEL (String)
	 */
	public void setCONTACTTEL(String value) {
		CONTACTTEL = value;
	}
	
	/**
	 * @name    取得RESUME_NAME值
	 * @return  RESUME_NAME (String) 
	 */
	public String getRESUME_NAME() {
		return RESUME_NAME;
	}
	
	/**
	 * @name    傳入新值設定RESUME_NAME值
	 * @param   RESUME_NAME (String)
	 */
	public void setRESUME_NAME(String value) {
		RESUME_NAME = value;
	}
	
	/**
	 * @name    取得RESUME_NAME_LINK_DESC值
	 * @return  RESUME_NAME_LINK_DESC (String) 
	 */
	public String getRESUME_NAME_LINK_DESC() {
		return RESUME_NAME_LINK_DESC;
	}
	
	/**
	 * @name    傳入新值設定RESUME_NAME_LINK_DESC值
	 * @param   RESUME_NAME_LINK_DESC (String)
	 */
	public void setRESUME_NAME_LINK_DESC(String value) {
		RESUME_NAME_LINK_DESC = value;
	}

	/**
	 * Returns the same array the setter stored, so a caller that mutates it changes this row.
	 */
	public AttachItem[] getATTACHMENT_LIST() {
		return ATTACHMENT_LIST;
	}

	public void setATTACHMENT_LIST(AttachItem[] aTTACHMENT_LIST) {
		ATTACHMENT_LIST = aTTACHMENT_LIST;
	}

	public String getADDR() {
		return ADDR;
	}

	public void setADDR(String aDDR) {
		ADDR = aDDR;
	}

	public String getREPLYDAY() {
		return REPLYDAY;
	}

	public void setREPLYDAY(String rEPLYDAY) {
		REPLYDAY = rEPLYDAY;
	}

	public String getMEETINGTIME() {
		return MEETINGTIME;
	}

	public void setMEETINGTIME(String mEETINGTIME) {
		MEETINGTIME = mEETINGTIME;
	}
	
	
}
