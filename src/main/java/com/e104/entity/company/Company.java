/*
 * Full company profile built on BaseCompany: industry, size, capital, contact data, profile text,
 * welfare, products, coordinates, five title and link pairs, a banner, environment pictures and
 * the AN9 link and title. Most getters return the raw string, but two derive their value: getSaved
 * substitutes "0" for null, and isBaseEncode turns the flag string into a boolean. Only industry,
 * industry description, address, profile, welfare, product and saved have setters.
 */
package com.e104.entity.company;

import com.e104.entity.job.sub.EnvPic;

public class Company extends BaseCompany {
    private String INDUSTRY;
    private String INDUSTRY_DESC;
    private String EMPNO;
    private String CAPITAL;
    private String ADDRESS;
    private String LINK;
    private String PROFILE;
    private String PHONE;
    private String FAX;
    private String HR;
    private String WELFARE;
    private String PRODUCT;
    private String SAVED;
    private String LON;
    private String LAT;

    public String getIndustry() {
        return INDUSTRY;
    }

    public void setIndustry(String INDUSTRY) {
        this.INDUSTRY = INDUSTRY;
    }

    public String getIndustryDesc() {
        return INDUSTRY_DESC;
    }

    public void setIndustryDesc(String INDUSTRY_DESC) {
        this.INDUSTRY_DESC = INDUSTRY_DESC;
    }

    public String getEmpno() {
        return EMPNO;
    }

    public String getCapital() {
        return CAPITAL;
    }

    public String getAddress() {
        return ADDRESS;
    }

    public void setAddress(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getLink() {
        return LINK;
    }

    public String getProfile() {
        return PROFILE;
    }

    public void setProfile(String PROFILE) {
        this.PROFILE = PROFILE;
    }

    public String getPhone() {
        return PHONE;
    }

    public String getFax() {
        return FAX;
    }

    public String getHr() {
        return HR;
    }

    public String getWelfare() {
        return WELFARE;
    }

    public void setWelfare(String WELFARE) {
        this.WELFARE = WELFARE;
    }

    public String getProduct() {
        return PRODUCT;
    }

    public void setProduct(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    /**
     * Numbered title and link pairs with one getter each; nothing here checks that a title has a
     * matching link.
     */
    private String TITLE1;
    private String TITLE1_LINK;
    private String TITLE2;
    private String TITLE2_LINK;
    private String TITLE3;
    private String TITLE3_LINK;
    private String TITLE4;
    private String TITLE4_LINK;
    private String TITLE5;
    private String TITLE5_LINK;
    private String UP_BANNER_PIC_URL;
    private String UP_BANNER_PIC_LINK;
    /**
     * Its getter returns this same array, not a copy.
     */
    private EnvPic[] ENV_PIC_LIST;
    private String AN9_CUST_LINK;
    private String AN9_CUST_TITLE;
    private String IS_BASE_ENCODE;

    public String getLon() {
        return LON;
    }

    public String getLat() {
        return LAT;
    }

    public String getTitle1() {
        return TITLE1;
    }

    public String getTitle1Link() {
        return TITLE1_LINK;
    }

    public String getTitle2() {
        return TITLE2;
    }

    public String getTitle2Link() {
        return TITLE2_LINK;
    }

    public String getTitle3() {
        return TITLE3;
    }

    public String getTitle3Link() {
        return TITLE3_LINK;
    }

    public String getTitle4() {
        return TITLE4;
    }

    public String getTitle4Link() {
        return TITLE4_LINK;
    }

    public String getTitle5() {
        return TITLE5;
    }

    public String getTitle5Link() {
        return TITLE5_LINK;
    }

    /**
     * A null field becomes "0", so callers never see null here; for example, an unset field gives
     * "0" while "1" passes through unchanged. An empty string is not replaced.
     */
    public String getSaved() {
        return SAVED != null ? SAVED : "0";
    }

    public void setSaved(String saved) {
        SAVED = saved;
    }

    public String getUP_BANNER_PIC_URL() {
        return UP_BANNER_PIC_URL;
    }

    public String getUP_BANNER_PIC_LINK() {
        return UP_BANNER_PIC_LINK;
    }

    public EnvPic[] getENV_PIC_LIST() {
        return ENV_PIC_LIST;
    }

    public String getAn9CustLink() {
        return AN9_CUST_LINK;
    }

    public String getAn9CustTitle() {
        return AN9_CUST_TITLE;
    }

    /**
     * True only for exactly "1"; null, "0", "" and "true" all give false. Calling equals on the
     * literal already returns false for null.
     */
    public boolean isBaseEncode() {
        return IS_BASE_ENCODE != null && "1".equals(IS_BASE_ENCODE);
    }
}
