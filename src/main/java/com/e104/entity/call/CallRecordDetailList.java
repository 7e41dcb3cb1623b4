/*
 * Paged result that holds the page, record count and total page count as strings, along with phone
 * and login fields, a show-button flag, a call status with its alert message, and a list of
 * CallRecordDetail entries. Unlike CallRecordMasterList, every count here stays a string.
 */
package com.e104.entity.call;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class CallRecordDetailList extends BaseResult<ErrorModel> {

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private String PAGE;
	private String RECORDCOUNT;
	private String TOTALPAGE;

    private String APPLY_PHONE;
    private String APPLY_CELLPHONE;
    private String B_LOGIN_NO;
    private String IS_SHOW_CALL_BTN;

    private String CALL_STATUS;
    private String CALL_BTN_ALERT_MSG;

	/**
	 * Starts as an empty list, and getList returns that same instance.
	 */
	private List<CallRecordDetail> LIST = new ArrayList<CallRecordDetail>();

	public String getBLoginNO() {
		return B_LOGIN_NO;
	}

	public String getPage() {
		return PAGE;
	}

	public String getRecordCount() {
		return RECORDCOUNT;
	}

	public String getTotalPage() {
		return TOTALPAGE;
	}

	public List<CallRecordDetail> getList() {
		return LIST;
	}

	public String getApplyPhone() {
		return APPLY_PHONE;
	}

	public String getApplyCellPhone() {
		return APPLY_CELLPHONE;
	}

	/**
	 * Returned as the raw string; callers decide which value means show, since nothing here
	 * interprets it.
	 */
	public String getIsShowCallBtn() {
		return IS_SHOW_CALL_BTN;
	}

	public String getCallStatus(){
        return CALL_STATUS;
    }

    public String getCallBtnAlertMsg(){
        return CALL_BTN_ALERT_MSG;
    }
}
