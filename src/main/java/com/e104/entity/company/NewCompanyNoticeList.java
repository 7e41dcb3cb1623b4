/*
 * Holds one list row as thirteen string fields, each with a getter and setter and no checks or
 * conversion. Values such as dates and flags are kept as text, so callers parse and compare the
 * strings themselves. It extends AdParentModel and inherits that parent's members along with these
 * fields.
 */
package com.e104.entity.company;

import com.e104.entity.ad.AdParentModel;

public class NewCompanyNoticeList extends AdParentModel {
	private String MSGID;
	private String IDNO;
	private String CUSTNO;
	private String CUSTNAME;
	private String JOBNO;
	private String JOBNAME;
	private String C;
	private String IS_REPLY;
	private String ATTACHMENT;
	private String INPUTDATE_DESC;
	private String SAVED;
	/**
	 * This field starts as "0" rather than null, so a row on which setDeleted was never called
	 * still reads "0". It is the only field in this class with a default.
	 */
	private String DELETE = "0"; // 刪除註記
	private String JOBSTATUS;


    public String getMSGID() {
        return MSGID;
    }

    public void setMSGID(String MSGID) {
        this.MSGID = MSGID;
    }

    public String getIDNO() {
        return IDNO;
    }

    public void setIDNO(String IDNO) {
        this.IDNO = IDNO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getJOBNO() {
        return JOBNO;
    }

    public void setJOBNO(String JOBNO) {
        this.JOBNO = JOBNO;
    }

    public String getJOBNAME() {
        return JOBNAME;
    }

    public void setJOBNAME(String JOBNAME) {
        this.JOBNAME = JOBNAME;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getIS_REPLY() {
        return IS_REPLY;
    }

    public void setIS_REPLY(String IS_REPLY) {
        this.IS_REPLY = IS_REPLY;
    }

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public String getINPUTDATE_DESC() {
        return INPUTDATE_DESC;
    }

    public void setINPUTDATE_DESC(String INPUTDATE_DESC) {
        this.INPUTDATE_DESC = INPUTDATE_DESC;
    }

    public String getSAVED() {
        return SAVED;
    }

    public void setSAVED(String SAVED) {
        this.SAVED = SAVED;
    }

    /**
     * The field DELETE is exposed under the name Deleted, so the accessor names differ from the
     * field name. Searching for getDELETE finds nothing.
     */
    public String getDeleted() {
        return DELETE;
    }

    /**
     * Stores the value exactly as given. A null is accepted and replaces the "0" default.
     */
    public void setDeleted(String isDeleted) {
        this.DELETE = isDeleted;
    }

    public String getJOBSTATUS() {
        return JOBSTATUS;
    }

    public void setJOBSTATUS(String JOBSTATUS) {
        this.JOBSTATUS = JOBSTATUS;
    }
}
