/*
 * Holds one match condition that Gson reads from or writes to JSON, with each field bound to an
 * upper-case key by its @SerializedName annotation. The same type is used alone as the CONDITION
 * of MatchListEntity and as each item of MatchReportEntity's CONDITION_LIST.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

public class MatchConditionEntity {
    @SerializedName("ITEM_NO")
    private String itemNo;
    @SerializedName("ITEM_NO_CODE")
    private String itemNoCode;
    @SerializedName("SNO_CODE")
    private String snoCode;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("CONDITION_DESC")
    private String conditionDesc;
    /**
     * Counts are kept as Strings exactly as they arrive, so a caller needing arithmetic must parse
     * them and handle null when the key is missing; for example "12" parses to 12, but an absent
     * TOTAL_NEW leaves null.
     */
    @SerializedName("TOTAL_MATCH")
    private String totalMatch;
    @SerializedName("TOTAL_NEW")
    private String totalNew;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemNoCode() {
        return itemNoCode;
    }

    public void setItemNoCode(String itemNoCode) {
        this.itemNoCode = itemNoCode;
    }

    public String getSnoCode() {
        return snoCode;
    }

    public void setSnoCode(String snoCode) {
        this.snoCode = snoCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getTotalNew() {
        return totalNew;
    }

    public void setTotalNew(String totalNew) {
        this.totalNew = totalNew;
    }
}
