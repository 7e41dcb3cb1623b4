/*
 * Holds three error strings (number, message, detail) with plain getters and setters; each starts
 * as an empty string, so an untouched instance returns "" rather than null, though the setters
 * accept null.
 */
package com.m104.presentation.feature.medicroom.com.e104.entity.error;

import java.io.Serializable;

public class ErrorModel implements Serializable {
    private String ERR_NO = "";
    private String ERR_MSG = "";
    private String ERR_DETAIL = "";

    public String getErrorNo() {
        return ERR_NO;
    }

    public void setErrorNo(String ERR_NO) {
        this.ERR_NO = ERR_NO;
    }

    public String getErrMsg() {
        return ERR_MSG;
    }

    public void setErrMsg(String errMsg) {
        this.ERR_MSG = errMsg;
    }

    public String getErrDetail() {
        return ERR_DETAIL;
    }

    public void setErrDetail(String errDetail) {
        this.ERR_DETAIL = errDetail;
    }
}
