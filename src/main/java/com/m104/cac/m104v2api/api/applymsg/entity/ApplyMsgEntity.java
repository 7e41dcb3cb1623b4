/*
 * Gson-mapped cover letter record. @SerializedName binds the upper-case keys RA_ID, RA_TYPE,
 * RA_MSG and two input dates to fields, with no parsing or validation. Both dates stay raw
 * strings, one from RA_INPUT_DATE_UTC and one from RA_INPUT_DATE, so any conversion happens in the
 * caller. Keys missing from the JSON leave the matching field null.
 */
package com.m104.cac.m104v2api.api.applymsg.entity;

import com.google.gson.annotations.SerializedName;

public class ApplyMsgEntity {

    @SerializedName("RA_ID")
    private String raId;

    @SerializedName("RA_TYPE")
    private String raType;

    @SerializedName("RA_MSG")
    private String raMsg;

    @SerializedName("RA_INPUT_DATE_UTC")
    private String raInputDateUtc;

    @SerializedName("RA_INPUT_DATE")
    private String raInputDate;

    public String getRaId() {
        return raId;
    }

    public void setRaId(String raId) {
        this.raId = raId;
    }

    public String getRaType() {
        return raType;
    }

    public void setRaType(String raType) {
        this.raType = raType;
    }

    public String getRaMsg() {
        return raMsg;
    }

    public void setRaMsg(String raMsg) {
        this.raMsg = raMsg;
    }

    public String getRaInputDateUtc() {
        return raInputDateUtc;
    }

    public void setRaInputDateUtc(String raInputDateUtc) {
        this.raInputDateUtc = raInputDateUtc;
    }

    public String getRaInputDate() {
        return raInputDate;
    }

    public void setRaInputDate(String raInputDate) {
        this.raInputDate = raInputDate;
    }
}
