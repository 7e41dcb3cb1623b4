/*
 * Base holder for three error strings, each with a getter and setter. Several result types in this
 * code extend it to add their own fields.
 */
package com.e104.entity.error;

import java.io.Serializable;

/**
 * 錯誤資訊
 */
public class ErrorModel implements Serializable {

    public String getErrorNo() {
        return ERR_NO;
    }

    public void setErrorNo(String errorNo) {
        ERR_NO = errorNo;
    }

    public String getErrMsg() {
        return ERR_MSG;
    }

    public void setErrMsg(String errMsg) {
        ERR_MSG = errMsg;
    }

    public String getErrDetail() {
        return ERR_DETAIL;
    }

    public void setErrDetail(String errDetail) {
        ERR_DETAIL = errDetail;
    }

    /**
     * All three start as empty strings rather than null. They become null only if a setter or
     * deserializer stores null.
     */
    private String ERR_NO = "";
    private String ERR_MSG = "";
    private String ERR_DETAIL = "";
}
