/*
 * Response data for logInUserV2 and getUserInfoV2 in UserApi. Gson fills each field from its
 * upper-case JSON key, and the accessors only read or replace the stored values. Every field is an
 * object type, so any key missing from the response leaves that field null.
 */
package com.m104.cac.m104v2api.api.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoV2Entity {

    @SerializedName("SWITCH_STATUS")
    private String switchStatus;
    @SerializedName("ENCODED_ID_NO")
    private String encodedIdNo;
    @SerializedName("ENCODED_PID")
    private String encodedPid;
    @SerializedName("ENCODED_FIRST_NAME")
    private String encodedFirstName;
    /**
     * The age limit is kept as the raw string from the response and is never parsed into a number
     * here.
     */
    @SerializedName("AGE_LIMIT")
    private String ageLimit;
    @SerializedName("ENCODED_LAST_NAME")
    private String encodedLastName;
    /**
     * Activation is a list of strings taken from a JSON array. It is null rather than empty when
     * the key is absent, so callers must check it before iterating.
     */
    @SerializedName("ACTIVATION")
    private List<String> activation;

    public String getEncodedIdNo() {
        return encodedIdNo;
    }

    public void setEncodedIdNo(String enId) {
        this.encodedIdNo = enId;
    }

    public String getEncodedPid() {
        return encodedPid;
    }

    public void setEncodedPid(String enPid) {
        this.encodedPid = enPid;
    }

    public String getEncodedLastName() {
        return encodedLastName;
    }

    public void setEncodedLastName(String enLastName) {
        this.encodedLastName = enLastName;
    }

    public String getEncodedFirstName() {
        return encodedFirstName;
    }

    public void setEncodedFirstName(String enFirstName) {
        this.encodedFirstName = enFirstName;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public List<String> getActivation() {
        return activation;
    }

    public void setActivation(List<String> activation) {
        this.activation = activation;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }
}
