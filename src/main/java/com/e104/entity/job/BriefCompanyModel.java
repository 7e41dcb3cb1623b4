/*
 * Extends BaseCompany with nine fields, each with a getter and setter and no logic. JOB_COUNT is
 * the only int; the other eight are strings, passed through as text with no parsing.
 */
package com.e104.entity.job;

import com.e104.entity.company.BaseCompany;

/**
 * 工作內頁-----簡介-----公司
 */
public class BriefCompanyModel extends BaseCompany{

    public String getAREA_IND_DESC() {
        return AREA_IND_DESC;
    }

    public void setAREA_IND_DESC(String AREA_IND_DESC) {
        this.AREA_IND_DESC = AREA_IND_DESC;
    }

    public String getCAPITAL_EMPLOYEE_DESC() {
        return CAPITAL_EMPLOYEE_DESC;
    }

    public void setCAPITAL_EMPLOYEE_DESC(String CAPITAL_EMPLOYEE_DESC) {
        this.CAPITAL_EMPLOYEE_DESC = CAPITAL_EMPLOYEE_DESC;
    }
    public String getSAVED() {
        return SAVED;
    }

    public void setSAVED(String SAVED) {
        this.SAVED = SAVED;
    }

    public int getJOB_COUNT() {
        return JOB_COUNT;
    }

    /**
     * Stores any int, negatives included, with no range check.
     */
    public void setJOB_COUNT(int JOB_COUNT) {
        this.JOB_COUNT = JOB_COUNT;
    }

    public String getSUBSCRIBED() {
        return SUBSCRIBED;
    }

    public void setSUBSCRIBED(String SUBSCRIBED) {
        this.SUBSCRIBED = SUBSCRIBED;
    }

    public String getCOMPANY_SWITCH() {
        return COMPANY_SWITCH;
    }

    public void setCOMPANY_SWITCH(String COMPANY_SWITCH) {
        this.COMPANY_SWITCH = COMPANY_SWITCH;
    }

    public String getFOLDER() {
        return FOLDER;
    }

    public void setFOLDER(String FOLDER) {
        this.FOLDER = FOLDER;
    }

    public String getMEMO() {
        return MEMO;
    }

    public void setMEMO(String MEMO) {
        this.MEMO = MEMO;
    }

    public String getSAVE_DATE() {
        return SAVE_DATE;
    }

    public void setSAVE_DATE(String SAVE_DATE) {
        this.SAVE_DATE = SAVE_DATE;
    }

    private String AREA_IND_DESC;
    private String CAPITAL_EMPLOYEE_DESC;

    /**
     * A primitive int, so a value that was never set reads as 0, not null. Callers cannot tell a
     * missing count from a real zero.
     */
    private int JOB_COUNT;
    private String SUBSCRIBED;
    private String COMPANY_SWITCH;
    private String FOLDER;
    private String MEMO;
    private String SAVE_DATE;
    /**
     * Defaults to "1", like SAVED in SavedCompany. A new instance reads "1" until setSAVED changes
     * it.
     */
    private String SAVED = "1";
}
