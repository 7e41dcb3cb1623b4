/*
 * Carries one language certificate as a certificate number and a description, mapped by Gson from
 * CERT_NO and DESC; missing keys leave the fields null.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class LanguageCertEntity {

    @SerializedName("CERT_NO")
    private String certNo;
    @SerializedName("DESC")
    private String desc;

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
