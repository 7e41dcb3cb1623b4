/*
 * Adds a search row's company, salary, date, address, description, industry, save and related-job
 * fields to BaseJob's fields. Several fields can be read under two getter spellings, and only
 * APPLIED and SAVED can be changed after parsing.
 */
package com.e104.entity.job;

/**
 * One job of a search result list, as the search API returns it.
 */
public class SearchedJob extends BaseJob {

    private static final long serialVersionUID = 1L;

    private String NAME;
    private String CUSTNO;
    private String SALARY;
    private String APPEAR_DATE;
    private String JOB_ADDR_NO_DESCRIPT;
    private String DESCRIPTION;
    private String EXP_EDU;
    private String INDUSTRY;
    private String INDUSTRY_DESC;
    private String CAN_SAVE;
    private String HOT_JOB;
    private String OTHER_JOB;
    private String OTHER_JOB_LINK;
    private String OTHER_JOB_TITLE;
    /**
     * APPLIED and SAVED default to "0", so a row without them reads as neither applied nor saved
     * until a setter changes it.
     */
    private String APPLIED = "0";
    private String SAVED = "0";

    public String getName() {
        return NAME;
    }

    /**
     * Returns the same field as getName, so callers using either spelling see the same value.
     */
    public String getNAME() {
        return NAME;
    }

    public String getCustno() {
        return CUSTNO;
    }

    /**
     * Same field as getCustno.
     */
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getSalary() {
        return SALARY;
    }

    public String getAppearDate() {
        return APPEAR_DATE;
    }

    public String getJobAddrNoDescript() {
        return JOB_ADDR_NO_DESCRIPT;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getEXP_EDU() {
        return EXP_EDU;
    }

    public String getIndustry() {
        return INDUSTRY;
    }

    public String getIndustryDesc() {
        return INDUSTRY_DESC;
    }

    public String getCAN_SAVE() {
        return CAN_SAVE;
    }

    /** "1" marks a hot job. */
    public boolean isHotJOB() {
        return "1".equals(HOT_JOB);
    }

    public String getOTHER_JOB() {
        return OTHER_JOB;
    }

    public String getOTHER_JOB_LINK() {
        return OTHER_JOB_LINK;
    }

    public String getOTHER_JOB_TITLE() {
        return OTHER_JOB_TITLE;
    }

    public String getApplied() {
        return APPLIED;
    }

    /**
     * Together with setSaved, this is the only way to change a row's state after parsing.
     */
    public void setAPPLIED(String applied) {
        this.APPLIED = applied;
    }

    public String getSaved() {
        return SAVED;
    }

    public void setSaved(String saved) {
        this.SAVED = saved;
    }
}
