package com.e104.entity.company;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

/**
 * Notice detail response holding a header, an array of data rows and paging counts, all kept as
 * strings.
 */
public class NewCompanyNoticeDetail extends BaseResult<ErrorModel> {

	private static final long serialVersionUID = 1L;
	private String PAGESIZE;
	/**
	 * TOTALCNT
	 */
	private String TOTALCNT;
	/**
	 * HEADER
	 */
	private NewCompanyNoticeDetailHeader HEADER;
	/**
	 * DATA
	 */
	private NewCompanyNoticeDetailData DATA[];
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @name    取得STATUS值
	 * @return  STATUS (String) 
	 */
	public String getSTATUS() {
		// STATUS is not declared in this class; these accessors read and write the field inherited
		// from the superclass.
		return STATUS;
	}
	
	/**
	 * @name    傳入新值設定STATUS值
	 * @param   value (String)
	 */
	public void setSTATUS(String value) {
		STATUS = value;
	}
	
	/**
	 * @name    取得TOTALCNT值
	 * @return  TOTALCNT (String) 
	 */
	public String getTOTALCNT() {
		return TOTALCNT;
	}
	
	/**
	 * @name    傳入新值設定TOTALCNT值
	 * @param   value (String)
	 */
	public void setTOTALCNT(String value) {
		TOTALCNT = value;
	}
	
	/**
	 * @name    取得HEADER值
	 * @return  HEADER (NewCompanyNoticeDetailHeader) 
	 */
	public NewCompanyNoticeDetailHeader getHEADER() {
		return HEADER;
	}
	
	/**
	 * @name    傳入新值設定HEADER值
	 * @param   HEADER (NewCompanyNoticeDetailHeader)
	 */
	public void setHEADER(NewCompanyNoticeDetailHeader HEADER) {
		this.HEADER = HEADER;
	}
	
	/**
	 * @name    取得DATA值
	 * @return  DATA (NewCompanyNoticeDetailData) 
	 */
	public NewCompanyNoticeDetailData[] getDATA() {
		// Returns the stored array, not a copy, and it is null when no rows were set.
		return DATA;
	}
	
	/**
	 * @name    傳入新值設定DATA值
	 * @param   DATA (NewCompanyNoticeDetailData)
	 */
	public void setDATA(NewCompanyNoticeDetailData DATA[]) {
		this.DATA = DATA;
	}

	/**
	 * PAGESIZE and TOTALCNT must be parsed before computing pages. For example, 45 items at size
	 * 10 give 5 pages.
	 */
	public String getPAGESIZE() {
		return PAGESIZE;
	}

	public void setPAGESIZE(String pAGESIZE) {
		PAGESIZE = pAGESIZE;
	}

}
