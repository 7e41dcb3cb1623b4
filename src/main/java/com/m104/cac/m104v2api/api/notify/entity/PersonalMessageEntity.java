/*
 * One personal message: type, title, subtitle, action and its parameter.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only: Gson fills each field from the JSON key named in its SerializedName, and there are
 * getters but no setters; a key missing from the JSON leaves its field null.
 */
public class PersonalMessageEntity {
    @SerializedName("MSG_TYPE")
    private String msgType;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("SUBTITLE")
    private String subtitle;

    @SerializedName("ACTION")
    private String action;

    /**
     * PARAM is kept as one raw string and goes with ACTION.
     */
    @SerializedName("PARAM")
    private String param;

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAction() {
        return action;
    }

    public String getParam() {
        return param;
    }
}
