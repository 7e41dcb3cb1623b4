/*
 * Gson model for one contact entry that builds on JobListBaseEntity and adds the keys below. Gson
 * matches each field by its SerializedName key, not by getter names, so renaming an accessor
 * leaves the JSON unchanged, but editing a key string breaks the mapping for that field.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListBaseEntity;

public class ContactListEntity extends JobListBaseEntity {

    @SerializedName("LOGO")
    private String logo;

    @SerializedName("COMPANY_SWITCH")
    private String companySwitch;

    /**
     * STATUS and UNREAD are primitive ints, so when a response leaves them out they stay 0 rather
     * than null, and a real 0 cannot be told apart from a missing key.
     */
    @SerializedName("STATUS")
    private int status;

    @SerializedName("MASTER_NO")
    private String masterNo;

    @SerializedName("UNREAD")
    private int unread;

    /**
     * Both times are kept as the raw strings from the response, and nothing in this class parses
     * them.
     */
    @SerializedName("UPDATED_TIME_UTC")
    private String updatedTimeUtc;

    @SerializedName("CREATED_TIME_UTC")
    private String createdTimeUtc;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanySwitch() {
        return companySwitch;
    }

    public void setCompanySwitch(String companySwitch) {
        this.companySwitch = companySwitch;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMasterNo() {
        return masterNo;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getUpdatedTimeUtc() {
        return updatedTimeUtc;
    }

    public void setUpdatedTimeUtc(String updatedTimeUtc) {
        this.updatedTimeUtc = updatedTimeUtc;
    }

    public String getCreatedTimeUtc() {
        return createdTimeUtc;
    }

    public void setCreatedTimeUtc(String createdTimeUtc) {
        this.createdTimeUtc = createdTimeUtc;
    }
}
