/*
 * One row on top of BaseJob, held as fourteen string fields. C, SAVED, B_REPLY, JOBSTATUS and
 * DELETE have both getters and setters. The other nine are read-only and can be filled only
 * through reflection, for example during deserialization.
 */
package com.e104.entity.job;

public class AppliedJob extends BaseJob {
    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getSAVED() {
        return SAVED;
    }

    public void setSAVED(String SAVED) {
        this.SAVED = SAVED;
    }

    public String getB_REPLY() {
        return B_REPLY;
    }

    public void setB_REPLY(String b_REPLY) {
        B_REPLY = b_REPLY;
    }

    public String getJOBSTATUS() {
        return JOBSTATUS;
    }

    public void setJOBSTATUS(String JOBSTATUS) {
        this.JOBSTATUS = JOBSTATUS;
    }


    public String getApplyNo() {
        return APPLY_NO;
    }


    public String getName() {
        return NAME;
    }


    public String getCustno() {
        return CUSTNO;
    }


    public String getCustOnOff() {
        return CUST_ON_OFF;
    }


    public String getArea() {
        return AREA;
    }


    public String getSalary() {
        return SALARY;
    }


    public String getNoticed() {
        return NOTICED;
    }


    public String getBrowsed() {
        return BROWSED;
    }


    public String getApplyDate() {
        return APPLY_DATE;
    }


    /**
     * Exposes the DELETE field under the name Deleted, so the getter and setter do not match the
     * field name.
     */
    public String getDeleted() {
        return DELETE;
    }


    /**
     * Accepts any string, including null, which then replaces the "0" default.
     */
    public void setDeleted(String isDeleted) {
        this.DELETE = isDeleted;
    }


    private String APPLY_NO;
    private String NAME;
    private String CUSTNO;
    private String CUST_ON_OFF;
    private String AREA;
    private String SALARY;
    private String NOTICED;
    private String BROWSED;
    private String APPLY_DATE;
    /**
     * Starts at "0" and is the only field in this class with a default. Every other field stays
     * null until something fills it.
     */
    private String DELETE = "0"; // 刪除註記
    private String SAVED;
    private String B_REPLY;
    private String JOBSTATUS;
    private String C;
}
