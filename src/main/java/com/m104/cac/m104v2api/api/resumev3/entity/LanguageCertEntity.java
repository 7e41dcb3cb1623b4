/*
 * Holds one language certificate: its CERT_NO kept as a String and a free-text DESC, both null
 * when the JSON lacks the key.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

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
