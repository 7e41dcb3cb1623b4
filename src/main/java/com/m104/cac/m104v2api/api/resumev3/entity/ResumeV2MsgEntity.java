/*
 * The answer of a resume change: its message and the resume version it concerns.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2MsgEntity {
    @SerializedName("MSG")
    private String msg;

    @SerializedName("VERSION_NO")
    private String versionNo;

    public String getMsg() {
        return msg;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
