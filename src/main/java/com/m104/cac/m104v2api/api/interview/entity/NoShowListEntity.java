/*
 * Gson-mapped row of a no-show list: record and customer identifiers, the company name, meeting
 * and input dates, a type and a tag, a reply URL and a status. Every field is a String, so dates
 * and codes pass through deserialization without parsing or number checks.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class NoShowListEntity {
    @SerializedName("BLACK_NO")
    private String blackNo;

    @SerializedName("CUST_NO")
    private String custNo;

    @SerializedName("COMPANY_NAME")
    private String companyName;

    /**
     * meetingDate and inputDate keep the service's text format, so they must be parsed before any
     * date comparison or sorting.
     */
    @SerializedName("MEETING_DATE")
    private String meetingDate;

    /**
     * type is a free string; the codes in GetNoShowListOfType have the same string form, but
     * nothing here limits it to them.
     */
    @SerializedName("TYPE")
    private String type;

    @SerializedName("TAG")
    private String tag;

    /**
     * replyUrl is returned exactly as received, and nothing here validates or encodes it.
     */
    @SerializedName("REPLY_URL")
    private String replyUrl;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("INPUT_DATE")
    private String inputDate;

    public String getBlackNo() {
        return blackNo;
    }

    public void setBlackNo(String blackNo) {
        this.blackNo = blackNo;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReplyUrl() {
        return replyUrl;
    }

    public void setReplyUrl(String replyUrl) {
        this.replyUrl = replyUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }
}
