/*
 * Adds ten string fields to BaseCompany, all readable through getters. Only SAVED and DELETE also
 * have setters. The other eight can be written only through reflection, for example during
 * deserialization.
 */
package com.e104.entity.company;

/**
 * 已查看公司model
 */
public class NoticedCompany extends BaseCompany {

    public String getGbNo() {
        return GB_NO;
    }

    public String getSender() {
        return SENDER;
    }

    public String getJobno() {
        return JOBNO;
    }

    public String getJob() {
        return JOB;
    }

    public String getJ() {
        return J;
    }

    public String getMessage() {
        return MESSAGE;
    }

    public String getSendDate() {
        return SEND_DATE;
    }

    public String getSaved() {
        return SAVED;
    }

    /**
     * Replaces SAVED outright, with no check on the value.
     */
    public void setSaved(String isSaved) {
        SAVED = isSaved;
    }

    public String getHALFSHOW_TIP() {
        return HALFSHOW_TIP;
    }

    public String getDeleted() {
        return DELETE;
    }

    public void setDeleted(String isDeleted) {
        this.DELETE = isDeleted;
    }

    private String GB_NO;
    private String SENDER;
    private String JOBNO;
    private String JOB;
    private String J;
    private String MESSAGE;
    private String SEND_DATE;
    private String SAVED;
    private String HALFSHOW_TIP;
    /**
     * Defaults to "0", so an untouched instance reads "0". SAVED has no default and stays null
     * until it is set.
     */
    private String DELETE = "0"; // 刪除註記
}
