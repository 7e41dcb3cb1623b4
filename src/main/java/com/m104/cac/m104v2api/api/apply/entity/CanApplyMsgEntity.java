/*
 * Gson-mapped response body that binds the upper-case JSON keys MSG, APPLIED_DATE and COUNT to
 * fields. The date stays a raw string. A missing COUNT leaves 0, and missing strings leave null.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

public class CanApplyMsgEntity {

    @SerializedName("MSG")
    private String msg;

    @SerializedName("APPLIED_DATE")
    private String appliedDate;

    @SerializedName("COUNT")
    private int count;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public void setAppliedDate(String appliedDate) {
        this.appliedDate = appliedDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
