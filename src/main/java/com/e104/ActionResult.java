/*
 * Holds the outcome of one API action as a mutable, serializable bean: a success flag, a message,
 * a list of resume error items, several status strings and several separate error fields. Every
 * getter and setter reads or writes exactly one field, and none derives a value from another.
 * Callers therefore keep the fields consistent themselves, for example setting success to false
 * alongside whichever error fields they fill.
 */
package com.e104;

import com.e104.entity.newresume.ErrorInfo;
import com.e104.entity.newresume.sub.ErrorItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * API 動作結果 輔助物件
 * 
 */
public class ActionResult implements Serializable {

	/**
	 * 動作結果
	 * true:成功  false:失敗
	 */
	private boolean isSuccess;
	
	/**
	 * 執行動作訊息
	 */
	private String MSG;
	
	/**
	 * 錯誤編號
	 */
	private String ERR_NO;
	
	/**
	 * 錯誤訊息
	 */
	private String ERR_DETAIL;
	
	/**
	 * 履歷錯誤訊息
	 */
	private List<ErrorItem> ERR_RESUME = new ArrayList<ErrorItem>();
	
	/**
	 * 履歷管理選擇狀態
	 */	
	private String SWITCH_STATUS;
	
	/**
	 * 關書狀態
	 */	
	private String VIOLATION;	
	
	/**
	 * 版本編號
	 */
	private String VERSIONNO;	
	
	/**
	 *	錯誤編號 
	 */
	private String errorNo =""; 
	
	/**
	 * 錯誤標題
	 */
	private String errorTitle = "";
	
	/**
	 * 相關錯誤訊息
	 */
	private String errorMsg = ""; 
	
	/**
	 * 錯誤物件
	 */
	private ErrorInfo ERROR_INFO;
	
	/**
	 * Defaults to false, so a result that nobody has marked successful reads as a failure.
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
	public void setMSG(String mSG) {
		MSG = mSG;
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
	 * Returns the stored list itself, which starts as an empty ArrayList, so items a caller adds
	 * appear in this result.
	 */
	public List<ErrorItem> getERR_RESUME() {
		return ERR_RESUME;
	}
	/**
	 * Replaces the list reference outright; passing null makes the getter return null afterwards.
	 */
	public void setERR_RESUME(List<ErrorItem> ERR_RESUME) {
		this.ERR_RESUME = ERR_RESUME;
	}
	public String getSWITCH_STATUS() {
		return SWITCH_STATUS;
	}
	public void setSWITCH_STATUS(String SWITCH_STATUS) {
		this.SWITCH_STATUS = SWITCH_STATUS;
	}
	public String getVIOLATION() {
		return VIOLATION;
	}
	public void setVIOLATION(String VIOLATION) {
		this.VIOLATION = VIOLATION;
	}
	
	public String getVERSIONNO() {
		return VERSIONNO;
	}
	public void setVERSIONNO(String VERSIONNO) {
		this.VERSIONNO = VERSIONNO;
	}
	
	/**
	 * Kept apart from ERR_NO. errorNo, errorTitle and errorMsg start as empty strings, while the
	 * uppercase string fields start as null.
	 */
	public String getErrorNo() {
		return errorNo;
	}
	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}
	
	
	public String getErrorTitle() {
		return errorTitle;
	}
	public void setErrorTitle(String errorTitle) {
		this.errorTitle = errorTitle;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public ErrorInfo getERROR_INFO() {
		return ERROR_INFO;
	}
	public void setERROR_INFO(ErrorInfo eRROR_INFO) {
		ERROR_INFO = eRROR_INFO;
	}
	
	
}
