/*
 * The check of a blocked-company list: whether it passed and the entries that did not.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeExcludeValidationEntity {
    @SerializedName("IS_VALIDATED")
    private boolean isValidated;

    @SerializedName("INVALID")
    private List<ResumeValidationEntity> invalid;

    public boolean getIsValidated() {
        return isValidated;
    }

    public List<ResumeValidationEntity> getInvalid() {
        return invalid;
    }
}
