/*
 * Gson fills this short form of a pushed message with an ID string, a PUSH_LOG_TYPE int and a
 * subject string.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class PushedMessageShortEntity {
    /**
     * The ID arrives as a string; a missing ID key leaves it null, while a missing PUSH_LOG_TYPE
     * leaves 0.
     */
    @SerializedName("ID")
    private String id;

    @SerializedName("PUSH_LOG_TYPE")
    private int pushLogType;

    @SerializedName("PUSH_LOG_SUBJECT")
    private String pushLogSubject;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPushLogType() {
        return pushLogType;
    }

    public void setPushLogType(int pushLogType) {
        this.pushLogType = pushLogType;
    }

    public String getPushLogSubject() {
        return pushLogSubject;
    }

    public void setPushLogSubject(String pushLogSubject) {
        this.pushLogSubject = pushLogSubject;
    }
}
