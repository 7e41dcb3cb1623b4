/*
 * One job on the master resume: the company's number and name.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class SyncMasterResumeJobEntity {
    @SerializedName("CUST_NO")
    private String custNo;

    @SerializedName("COMPANY_NAME")
    private String companyName;

    public String getCustNo() {
        return custNo;
    }

    public String getCompanyName() {
        return companyName;
    }
}
