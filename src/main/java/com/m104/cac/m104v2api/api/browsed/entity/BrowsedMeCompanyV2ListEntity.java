/*
 * Describes one company entry of the second browsed-list format, mapped by Gson from the keys in
 * each @SerializedName. Unlike the older entry, it carries MATCH_IDS and BROWSED_IDS as string
 * lists and reads JOB_COUNT and STATUS as ints. The remaining fields stay text.
 */
package com.m104.cac.m104v2api.api.browsed.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrowsedMeCompanyV2ListEntity {
    /**
     * CUSTNO
     */
    @SerializedName("CUSTNO")
    private String custno;

    /**
     * LOGO //公司logo
     */
    @SerializedName("LOGO")
    private String logo;

    /**
     * 名稱
     */
    @SerializedName("NAME")
    private String name;

    /**
     * MATCH_IDS
     */
    @SerializedName("MATCH_IDS")
    private List<String> matchIds;

    /**
     * BROWSED_IDS
     */
    @SerializedName("BROWSED_IDS")
    private List<String> browsedIds;

    /**
     * INDUSTRY //公司職種
     */
    @SerializedName("INDUSTRY")
    private String industry;

    /**
     * AREA //公司所在地（地區）
     */
    @SerializedName("AREA")
    private String area;

    /**
     * JOB_COUNT //徵才數
     */
    @SerializedName("JOB_COUNT")
    private int jobCount;

    /**
     * STATUS
     */
    @SerializedName("STATUS")
    private int status;

    /**
     * SOURCE
     */
    @SerializedName("SOURCE")
    private String source;

    /**
     * BROWSE_DATE //最後一次瀏覽時間
     */
    @SerializedName("BROWSE_DATE")
    private String browseDate;

    /**
     * SAVED //有沒有收藏
     */
    @SerializedName("SAVED")
    private String saved;

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * matchIds is null, not an empty list, when MATCH_IDS is absent, so callers must check for
     * null before iterating.
     */
    public List<String> getMatchIds() {
        return matchIds;
    }

    public void setMatchIds(List<String> matchIds) {
        this.matchIds = matchIds;
    }

    /**
     * browsedIds follows the same rule: an absent BROWSED_IDS leaves it null.
     */
    public List<String> getBrowsedIds() {
        return browsedIds;
    }

    public void setBrowsedIds(List<String> browsedIds) {
        this.browsedIds = browsedIds;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * jobCount is a primitive int, so a missing JOB_COUNT reads as 0 and cannot be told apart from
     * a real zero. A non-numeric value makes Gson fail the whole parse.
     */
    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    /**
     * status is also an int that defaults to 0 when STATUS is absent; its values are not
     * interpreted here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(String browseDate) {
        this.browseDate = browseDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * saved stays raw text, not a boolean, as in the older entry.
     */
    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }
}
