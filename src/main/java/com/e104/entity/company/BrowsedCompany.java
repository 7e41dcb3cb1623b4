/*
 * Represents one company entry in a browse history, adding browse number, industry, job count,
 * area, saved flag, browse date, delete flag, company switch and type to the BaseCompany fields.
 * Only the saved, delete and company-switch values have setters; the rest are read-only here.
 */
package com.e104.entity.company;

public class BrowsedCompany extends BaseCompany {
    private String BROWSE_NO;
    private String INDUSTRY;
    private String JOB_COUNT;
    private String AREA;
    private String SAVED;
    private String BROWSE_DATE;
    /**
     * Defaults to "0", so getDeleted returns "0" rather than null until it is set.
     */
    private String DELETE = "0";
    private String COMPANY_SWITCH;
    private String TYPE;

    public BrowsedCompany() {
    }

    public String getBrowseNo() {
        return BROWSE_NO;
    }

    public String getIndustry() {
        return INDUSTRY;
    }

    public String getJobCount() {
        return JOB_COUNT;
    }

    public String getArea() {
        return AREA;
    }

    public String getSaved() {
        return SAVED;
    }

    public void setSaved(String saved) {
        SAVED = saved;
    }

    public String getBrowseDate() {
        return BROWSE_DATE;
    }

    public String getDeleted() {
        return DELETE;
    }

    public void setDeleted(String delete) {
        DELETE = delete;
    }

    public String getCompanySwitch() {
        return COMPANY_SWITCH;
    }

    public void setCompanySwitch(String COMPANY_SWITCH) {
        this.COMPANY_SWITCH = COMPANY_SWITCH;
    }

    public String getType() {
        return TYPE;
    }

}
