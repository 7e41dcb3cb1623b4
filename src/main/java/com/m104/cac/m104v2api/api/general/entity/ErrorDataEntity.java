/*
 * Holds the error block of an API response, mapped by Gson from upper-case JSON keys to six String
 * fields; any key missing from the JSON leaves its field null.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class ErrorDataEntity {
    /**
     * This and ERR_NO are Strings, and Gson reads a JSON number into them as its text, so compare
     * them as strings.
     */
    @SerializedName("ERR_CODE")
    private String errCode;

    @SerializedName("ERR_NO")
    private String errNo;

    /**
     * ERR_ACTION and its parameter are kept as plain text; nothing in this class interprets them.
     */
    @SerializedName("ERR_ACTION")
    private String errAction;

    @SerializedName("ERR_ACTION_PARAM")
    private String errActionParam;

    @SerializedName("ERR_MSG")
    private String errMsg;

    @SerializedName("ERR_DETAIL")
    private String errDetail;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrNo() {
        return errNo;
    }

    public void setErrNo(String errNo) {
        this.errNo = errNo;
    }

    public String getErrAction() {
        return errAction;
    }

    public void setErrAction(String errAction) {
        this.errAction = errAction;
    }

    public String getErrActionParam() {
        return errActionParam;
    }

    public void setErrActionParam(String errActionParam) {
        this.errActionParam = errActionParam;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrDetail() {
        return errDetail;
    }

    public void setErrDetail(String errDetail) {
        this.errDetail = errDetail;
    }
}
