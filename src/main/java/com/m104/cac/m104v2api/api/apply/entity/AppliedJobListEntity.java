/*
 * One row of the list getAppliedJobList returns inside PaginationWithAdEntity, extending
 * JobListEntity with the application number and two customer flags.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

public class AppliedJobListEntity extends JobListEntity {
    @SerializedName("APPLY_NO")
    private String applyNo;

    /**
     * Both customer flags are strings, not booleans, so callers compare the text, and a missing
     * key gives null.
     */
    @SerializedName("IS_CUST_READ")
    private String isCustRead;

    @SerializedName("IS_CUST_SEND")
    private String isCustSend;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getIsCustRead() {
        return isCustRead;
    }

    public void setIsCustRead(String isCustRead) {
        this.isCustRead = isCustRead;
    }

    public String getIsCustSend() {
        return isCustSend;
    }

    public void setIsCustSend(String isCustSend) {
        this.isCustSend = isCustSend;
    }
}
