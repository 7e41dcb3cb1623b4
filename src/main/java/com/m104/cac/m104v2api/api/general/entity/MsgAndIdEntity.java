/*
 * The answer of a call that creates or updates one record: its message, the record's id and a
 * remark the server adds to some answers.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class MsgAndIdEntity extends MsgEntity {
    @SerializedName("ID")
    private String id;

    @SerializedName("REMARK")
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
