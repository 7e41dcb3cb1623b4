/*
 * One step in an application's history: its type code, message and time (epoch seconds).
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

public class AppliedLogEntity {
    @SerializedName("TYPE")
    private String type;

    @SerializedName("MSG")
    private String msg;

    @SerializedName("APPEAR_DATE_UTC")
    private String appearDateUtc;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppearDateUtc() {
        return appearDateUtc;
    }
}
