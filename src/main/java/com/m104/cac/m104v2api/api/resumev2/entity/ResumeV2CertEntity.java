/*
 * The certificates on a resume: the codes of listed certificates and free text for others.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2CertEntity {
    @SerializedName("CERT")
    private List<String> cert;

    @SerializedName("OTHER_CERT")
    private String otherCert;

    public List<String> getCert() {
        return cert;
    }

    public void setCert(List<String> cert) {
        this.cert = cert;
    }

    public String getOtherCert() {
        return otherCert;
    }

    public void setOtherCert(String otherCert) {
        this.otherCert = otherCert;
    }
}
