/*
 * Holds the fields shared by company list entries, parsed by Gson from upper-case JSON keys.
 * SearchCompanyListEntity extends it, and Gson reads inherited fields too. A subclass that
 * declares a field with one of these keys therefore makes Gson throw IllegalArgumentException for
 * the duplicate name. Text values stay null when their keys are absent, the int stays 0 and the
 * booleans stay false.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyListBaseEntity {
    @SerializedName("CUSTNO")
    private String custno;
    public String getCustno() {
        return custno;
    }
    public void setCustno(String custno) {
        this.custno = custno;
    }


    @SerializedName("LOGO")
    private String logo;
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }


    @SerializedName("NAME")
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


    @SerializedName("IND")
    private String ind;
    public String getInd() {
        return ind;
    }
    public void setInd(String ind) {
        this.ind = ind;
    }


    @SerializedName("INDUSTRY_DESC")
    private String industryDesc;
    public String getIndustryDesc() {
        return industryDesc;
    }
    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }


    @SerializedName("AREA")
    private String area;
    public String getArea() {
        return area;
    }
    public void setArea(String area) {
        this.area = area;
    }


    /**
     * CAPITAL and EMPLOYEE are Strings, so Gson accepts either a JSON string or a number, and
     * callers must parse them before comparing numerically.
     */
    @SerializedName("CAPITAL")
    private String capital;
    public String getCapital() {
        return capital;
    }
    public void setCapital(String capital) {
        this.capital = capital;
    }


    @SerializedName("EMPLOYEE")
    private String employee;
    public String getEmployee() {
        return employee;
    }
    public void setEmployee(String employee) {
        this.employee = employee;
    }


    @SerializedName("COMPANY_SWITCH")
    private String companySwitch;
    public String getCompanySwitch() {
        return companySwitch;
    }
    public void setCompanySwitch(String companySwitch) {
        this.companySwitch = companySwitch;
    }


    /**
     * An int, so an absent STATUS reads as 0, indistinguishable from an explicit 0. A JSON string
     * that is not a whole number makes the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("STATUS")
    private int status;
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }


    @SerializedName("HAVE_BRAND_AWARD")
    private boolean haveBrandAward;
    public boolean getHaveBrandAward() {
        return haveBrandAward;
    }
    public void setHaveBrandAward(boolean haveBrandAward) {
        this.haveBrandAward = haveBrandAward;
    }


    /**
     * Like HAVE_BRAND_AWARD, a primitive boolean that is false both when the JSON says false and
     * when the key is absent.
     */
    @SerializedName("IS_VIP")
    private boolean isVip;
    public boolean getIsVip() {
        return isVip;
    }
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }
}
