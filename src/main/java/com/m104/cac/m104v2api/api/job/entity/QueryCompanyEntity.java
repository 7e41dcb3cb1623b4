/*
 * Holds the company half of a search result as Gson maps it from JSON. Every key is stored as a
 * String, so numbers and booleans in the JSON are kept as their text by Gson's string adapter.
 * Fields are filled directly by reflection, and missing keys stay null.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

// 搜尋內容中的公司資訊
public class QueryCompanyEntity {
    /**
     * CUSTNO is text, so compare it with equals when matching it against other company records.
     */
    @SerializedName("CUSTNO")
    private String custno;
    @SerializedName("NAME")
    private String name;
    /**
     * CAPITAL is text, so any numeric use needs the caller to parse it.
     */
    @SerializedName("CAPITAL")
    private String capital;
    /**
     * INDUSTRY is a String here, while JobSearchListEntity maps the same key as an int. The two
     * classes cannot share one value without conversion.
     */
    @SerializedName("INDUSTRY")
    private String industry;
    @SerializedName("INDUSTRY_DESCRIPT")
    private String industryDescript;
    @SerializedName("LOGO")
    private String logo;
    /**
     * The JSON key SWITCH lowercases to a Java reserved word, so the field takes another name, and
     * the annotation binds it.
     */
    @SerializedName("SWITCH")
    private String switchVal;
    /**
     * LAT and LON are strings that callers must null-check and parse before any location use.
     */
    @SerializedName("LAT")
    private String lat;
    @SerializedName("LON")
    private String lon;
    @SerializedName("ADDRESS")
    private String address;
    /**
     * ADDR_NO and ADDR_NO_DESCRIPT are separate keys, and either may be null on its own.
     */
    @SerializedName("ADDR_NO")
    private String addrNo;
    /**
     * EMPNO and JOBS are text, not counts.
     */
    @SerializedName("EMPNO")
    private String empno;
    @SerializedName("JOBS")
    private String jobs;
    /**
     * SAVED is a String here but a boolean in JobDetailEntity, so comparisons must use the text.
     */
    @SerializedName("SAVED")
    private String saved;
    @SerializedName("URL")
    private String url;
    @SerializedName("ADDR_NO_DESCRIPT")
    private String addrNoDescript;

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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryDescript() {
        return industryDescript;
    }

    public void setIndustryDescript(String industryDescript) {
        this.industryDescript = industryDescript;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddrNoDescript() {
        return addrNoDescript;
    }

    public void setAddrNoDescript(String addrNoDescript) {
        this.addrNoDescript = addrNoDescript;
    }

    public String getAddrNo() {
        return addrNo;
    }

    public void setAddrNo(String addrNo) {
        this.addrNo = addrNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSwitchVal() {
        return switchVal;
    }

    public void setSwitchVal(String switchVal) {
        this.switchVal = switchVal;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }
}
