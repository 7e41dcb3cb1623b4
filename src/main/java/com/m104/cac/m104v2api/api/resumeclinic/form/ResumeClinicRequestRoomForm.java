/*
 * Asks for a consultation room between a taker and an advisor.
 */
package com.m104.cac.m104v2api.api.resumeclinic.form;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes this form by the JSON keys in the annotations, not by field names, so a
 * field can be renamed without changing the wire format, while editing a key changes it.
 */
public class ResumeClinicRequestRoomForm {
    /**
     * Taker and giver ids are plain strings; nothing here checks that they are set or that they
     * differ.
     */
    @SerializedName("TAKER_PID")
    private String takerPid;

    @SerializedName("GIVER_PID")
    private String giverPid;

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("MEDIA_TYPE")
    private String mediaType;

    /**
     * Payload is an opaque string; the form neither parses nor validates it.
     */
    @SerializedName("PAYLOAD")
    private String payload;

    public String getTakerPid() {
        return takerPid;
    }

    public void setTakerPid(String takerPid) {
        this.takerPid = takerPid;
    }

    public String getGiverPid() {
        return giverPid;
    }

    public void setGiverPid(String giverPid) {
        this.giverPid = giverPid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
