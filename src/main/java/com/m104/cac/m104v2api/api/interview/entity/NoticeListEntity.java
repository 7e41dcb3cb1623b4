/*
 * Gson-mapped row of an interview notice list: message, customer and job identifiers, a logo,
 * company and job names, four state flags, a status and a UTC invitation time. Every field is a
 * String, so the flags keep the service's own text values and no conversion happens during
 * parsing.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 面試通知管理:
 * 列出面試通知
 */
public class NoticeListEntity {
    /**
     * 訊息編號
     */
    @SerializedName("MSGID")
    private String msgid;

    /**
     * 客戶編號
     */
    @SerializedName("CUSTNO")
    private String custno;

    /**
     * 職務編號
     */
    @SerializedName("JOBNO")
    private String jobno;

    /**
     * 公司Logo
     */
    @SerializedName("LOGO")
    private String logo;

    /**
     * 公司名稱
     */
    @SerializedName("CUSTNAME")
    private String custname;

    /**
     * 職務名稱
     */
    @SerializedName("JOBNAME")
    private String jobname;

    /**
     * 是否已讀
     */
    @SerializedName("IS_READ")
    private String isRead;

    /**
     * 是否回復
     */
    @SerializedName("IS_REPLY")
    private String isReply;

    /**
     * 是否在刊
     */
    @SerializedName("IS_JOB_ON")
    private String isJobOn;

    /**
     * 是否面試
     */
    @SerializedName("IS_INTERVIEW")
    private String isInterview;

    /**
     * 狀態
     */
    @SerializedName("STATUS")
    private String status;

    /**
     * UTC 邀約時間
     */
    @SerializedName("INPUT_DATE_UTC")
    private String inputDateUtc;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    /**
     * custno and jobno are plain strings, so leading zeros or non-digit characters pass through
     * unchanged.
     */
    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    /**
     * logo is stored as the service sends it, and nothing here checks it or builds a URL from it.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    /**
     * isRead, isReply, isJobOn and isInterview are strings, so a missing key gives null rather
     * than false, and callers must handle null as well as the flag text.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getIsJobOn() {
        return isJobOn;
    }

    public void setIsJobOn(String isJobOn) {
        this.isJobOn = isJobOn;
    }

    public String getIsInterview() {
        return isInterview;
    }

    public void setIsInterview(String isInterview) {
        this.isInterview = isInterview;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * inputDateUtc is kept as text, and nothing here parses it or converts it to local time.
     */
    public String getInputDateUtc() {
        return inputDateUtc;
    }

    public void setInputDateUtc(String inputDateUtc) {
        this.inputDateUtc = inputDateUtc;
    }
}
