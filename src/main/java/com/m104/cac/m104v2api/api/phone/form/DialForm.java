/*
 * Dials a company about a job.
 */
package com.m104.cac.m104v2api.api.phone.form;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String and stays null until its setter is called; Gson writes each one under
 * the upper-case key shown.
 */
public class DialForm {
    @SerializedName("CUST_NO")
    private String custNo;

    @SerializedName("JOB_NO")
    private String jobNo;

    /**
     * The getter and setter spell this field BLoginNo. Gson reads the field itself, so its key
     * stays B_LOGIN_NO whatever the accessors are called.
     */
    @SerializedName("B_LOGIN_NO")
    private String bLoginNo;

    @SerializedName("USER_NAME")
    private String userName;

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getBLoginNo() {
        return bLoginNo;
    }

    public void setBLoginNo(String bLoginNo) {
        this.bLoginNo = bLoginNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
