/*
 * Gson model that extends JobListEntity with phone, login and call-button fields plus a page of
 * contact records under LOGS, so one response carries the inherited job fields, these extra fields
 * and the record list together.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class MobileRecordMasterConfigEntity extends JobListEntity {
    @SerializedName("MASTER_NO")
    private String masterNo;

    /**
     * The field bLoginNo is exposed as getBLoginNo and setBLoginNo; Gson reads it through the
     * B_LOGIN_NO key, so the accessor spelling does not affect parsing.
     */
    @SerializedName("B_LOGIN_NO")
    private String bLoginNo;

    @SerializedName("APPLY_PHONE")
    private String applyPhone;

    @SerializedName("APPLY_CELLPHONE")
    private String applyCellphone;

    /**
     * A primitive boolean, so it reads false when the key is absent; its accessors are
     * getIsShowCallBtn and setIsShowCallBtn, not the isX form.
     */
    @SerializedName("IS_SHOW_CALL_BTN")
    private boolean isShowCallBtn;

    @SerializedName("CALL_BTN_ALERT_MSG")
    private String callBtnAlertMsg;

    /**
     * LOGS stays null when the key is missing, so callers must check it before reading the page.
     */
    @SerializedName("LOGS")
    private PaginationEntity<ContactRecordListEntity> logs;

    public String getMasterNo() {
        return masterNo;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public String getBLoginNo() {
        return bLoginNo;
    }

    public void setBLoginNo(String bLoginNo) {
        this.bLoginNo = bLoginNo;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getApplyCellphone() {
        return applyCellphone;
    }

    public void setApplyCellphone(String applyCellphone) {
        this.applyCellphone = applyCellphone;
    }

    public boolean getIsShowCallBtn() {
        return isShowCallBtn;
    }

    public void setIsShowCallBtn(boolean showCallBtn) {
        isShowCallBtn = showCallBtn;
    }

    public String getCallBtnAlertMsg() {
        return callBtnAlertMsg;
    }

    public void setCallBtnAlertMsg(String callBtnAlertMsg) {
        this.callBtnAlertMsg = callBtnAlertMsg;
    }

    public PaginationEntity<ContactRecordListEntity> getLogs() {
        return logs;
    }

    public void setLogs(PaginationEntity<ContactRecordListEntity> logs) {
        this.logs = logs;
    }
}
