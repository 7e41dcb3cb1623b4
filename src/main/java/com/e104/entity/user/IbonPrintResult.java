/*
 * Ibon print result on top of ErrorModel. It holds a row value, a resume name, an ibon number, two
 * expiry strings and a delete flag, each with a getter and setter that do no checks.
 */
package com.e104.entity.user;

import com.e104.entity.error.ErrorModel;

@SuppressWarnings("unused")
public class IbonPrintResult  extends ErrorModel{
    private String row;
    private String RESUME_NAME;
    private String IBON_NUMBER;
    /**
     * Both expiry values are plain text and are never parsed here, so their format is whatever the
     * source supplies.
     */
    private String EXPIRE_DATE;
    private String EXPIRE_DATE_24H;
    /**
     * Defaults to "0", so the delete flag reads "0" rather than null until something sets it.
     */
    private String DELETE = "0";

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getRESUME_NAME() {
        return RESUME_NAME;
    }

    public void setRESUME_NAME(String RESUME_NAME) {
        this.RESUME_NAME = RESUME_NAME;
    }

    public String getIBON_NUMBER() {
        return IBON_NUMBER;
    }

    public void setIBON_NUMBER(String iBON_NUMBER) {
        this.IBON_NUMBER = iBON_NUMBER;
    }

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public String getEXPIRE_DATE_24H() {
        return EXPIRE_DATE_24H;
    }

    public void setEXPIRE_DATE_24H(String EXPIRE_DATE_24H) {
        this.EXPIRE_DATE_24H = EXPIRE_DATE_24H;
    }

    /**
     * The accessors use the name Deleted while the field is DELETE; the getter and setter both
     * work on that same string.
     */
    public String getDeleted() {
        return DELETE;
    }

    public void setDeleted(String DELETE) {
        this.DELETE = DELETE;
    }
}
