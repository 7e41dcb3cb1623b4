/*
 * Gson-mapped login response: each annotated field takes its value from the JSON key named in its
 * SerializedName, and only getters expose it. fcmToken is the one field with a setter, so it can
 * be filled after parsing; isStatus turns the string status into a success flag.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "err_msg")
    private String err_msg;
    @SerializedName(value = "id_ck_n")
    private String id_ck_n;
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "device_id")
    private String device_id;
    @SerializedName(value = "cookies")
    private List<String> cookies;
    @SerializedName(value = "samlSession")
    private String samlSession;
    @SerializedName(value = "action")
    private String action;

    /**
     * It has no SerializedName, but Gson by default maps fields by their own name, so a "fcmToken"
     * key in the JSON would fill it as well.
     */
    private String fcmToken;

    public boolean isStatus() {
        // Only the exact string "1" counts as success, so null, "0" and " 1" all give false;
        // calling equals on the literal keeps a null status from throwing.
        return "1".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return err_msg;
    }

    public String getIdCkN() {
        return id_ck_n;
    }

    public String getPid() {
        return pid;
    }

    public String getDeviceId() {
        return device_id;
    }

    public List<String> getCookies() {
        return cookies;
    }

    public String getSamlSession() {
        return samlSession;
    }

    public String getAction() {
        return action;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    @Override
    public String toString() {
        // Leaves cookies and fcmToken out of the printed text.
        return String.format("<LoginModel> Status: %s, ErrMsg: %s, idCkN: %s, pid: %s, deviceId: %s, samlSession %s, action %s",
                             this.status,
                             this.err_msg,
                             this.id_ck_n,
                             this.pid,
                             this.device_id,
                             this.samlSession,
                             this.action);
    }

    public void setFcmToken(String token) {
        this.fcmToken = token;
    }
}
