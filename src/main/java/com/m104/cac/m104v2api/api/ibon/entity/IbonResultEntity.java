/*
 * Holds the ibon result Gson reads from the response: the code under IBON_CODE and the expiry
 * under EXPIRED_TIME, both kept as raw strings with plain getters and setters.
 */
package com.m104.cac.m104v2api.api.ibon.entity;

import com.google.gson.annotations.SerializedName;

public class IbonResultEntity {
    // region Getter / Setter
    @SerializedName("IBON_CODE")
    private String ibonCode;

    public String getIbonCode() {
        return ibonCode;
    }

    public void setIbonCode(String ibonCode) {
        this.ibonCode = ibonCode;
    }

    @SerializedName("EXPIRED_TIME")
    private String expiredTime;

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
    // endregion
}
