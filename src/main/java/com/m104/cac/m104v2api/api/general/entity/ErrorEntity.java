/*
 * The error part that every API answer carries: an ERR block that is present when the call failed.
 * ApiResultEntity extends it, and Api.newErrorModelFromEntity reads it.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class ErrorEntity {
    @SerializedName("ERR")
    private ErrorDataEntity err;

    public ErrorDataEntity getErr() {
        return err;
    }

    public void setErr(ErrorDataEntity err) {
        this.err = err;
    }
}
