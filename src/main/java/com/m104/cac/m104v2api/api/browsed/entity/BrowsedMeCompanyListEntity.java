/*
 * Describes one company entry in the browsed list, as Gson maps it from the response keys named in
 * each @SerializedName. Every field is a String, counts and flags included, so any parsing or
 * comparison is left to the caller. A key missing from the JSON leaves its field null.
 */
package com.m104.cac.m104v2api.api.browsed.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Has no logic of its own. The setters sit alongside Gson's field filling, so an instance can also
 * be built or changed by hand.
 */
public class BrowsedMeCompanyListEntity {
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
     * TYPE
     */
    @SerializedName("TYPE")
    private String type;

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
    private String jobCount;

    /**
     * COMPANY_SWITCH
     */
    @SerializedName("COMPANY_SWITCH")
    private String companySwitch;

    /**
     * BROWSE_NO //選取項目參數值
     */
    @SerializedName("BROWSE_NO")
    private String browseNo;

    /**
     * BROWSE_DATE //最後一次瀏覽時間
     */
    @SerializedName("BROWSE_DATE")
    private String browseDate;

    /**
     * SOURCE
     */
    @SerializedName("SOURCE")
    private String source;

    /**
     * SAVED //是否有被收藏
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
     * jobCount keeps JOB_COUNT as text, so a value such as "12" must be parsed before any
     * arithmetic, and it may be null.
     */
    public String getJobCount() {
        return jobCount;
    }

    public void setJobCount(String jobCount) {
        this.jobCount = jobCount;
    }

    public String getCompanySwitch() {
        return companySwitch;
    }

    public void setCompanySwitch(String companySwitch) {
        this.companySwitch = companySwitch;
    }

    public String getBrowseNo() {
        return browseNo;
    }

    public void setBrowseNo(String browseNo) {
        this.browseNo = browseNo;
    }

    /**
     * browseDate is the raw BROWSE_DATE text; no date parsing happens here.
     */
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
     * saved keeps SAVED as raw text. Nothing here turns it into a boolean, so callers compare the
     * string themselves.
     */
    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }
}
