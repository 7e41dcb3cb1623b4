/*
 * The envelope of every API answer: STATUS ("1" on success, "0" on failure), the DATA of the call
 * and, from ErrorEntity, the ERR block of a failure. getSuccess and setSuccess read and write
 * STATUS as a flag.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class ApiResultEntity<T> extends ErrorEntity {
    private static final String SUCCESS = "1";
    private static final String FAIL = "0";

    @SerializedName("STATUS")
    private String status;

    @SerializedName("DATA")
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return SUCCESS.equals(status);
    }

    public void setSuccess(boolean success) {
        this.status = success ? SUCCESS : FAIL;
    }
}
