/*
 * The answer of a call that creates or updates one record: its message and the record's id.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class MsgAndIdEntity {
    @SerializedName("MSG")
    private String msg;

    @SerializedName("ID")
    private String id;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
