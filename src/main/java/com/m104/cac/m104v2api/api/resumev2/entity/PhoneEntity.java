/*
 * A phone number on a resume: its type, area code, number and extension.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

/**
 * All four parts are kept as strings, so leading zeros in an area code or number survive a round
 * trip through JSON, which an int field would drop.
 */
public class PhoneEntity {
    @SerializedName("TYPE")
    private String type;

    @SerializedName("TEL_AREA")
    private String telArea;

    @SerializedName("TEL")
    private String tel;

    /**
     * The extension is optional in the JSON; when the key is absent Gson leaves this null.
     */
    @SerializedName("EXT")
    private String ext;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTelArea() {
        return telArea;
    }

    public void setTelArea(String telArea) {
        this.telArea = telArea;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
