/*
 * Holds eighteen string fields through plain getters and setters, with no parceling, validation or
 * conversion. Every field starts as null. Flags, dates, sizes and amounts are all kept as Strings,
 * so any parsing, such as reading WAGE as a number or IS_STILL_WORK as a boolean, is outside this
 * class.
 */
package com.e104.entity.newresume.sub;

public class ExpInfo
{

    private String IDX;

    private String FIRM_NAME;

    private String IS_HIDE_FIRM;

    private String CO_SIZE;

    private String IND_CAT_NO;

    private String JOB_NAME;

    private String JOB_ROLE;

    private String JOB_CAT_NO;

    private String MANAGEMENT;

    /**
     * START_DATE and END_DATE are kept as raw strings; no code here checks that END_DATE is set,
     * or that it follows START_DATE, when IS_STILL_WORK changes.
     */
    private String START_DATE;

    private String END_DATE;

    private String IS_STILL_WORK;

    private String AREA_NO;

    /**
     * WAGE_TYPE, WAGE, WAGE_YEAR and WAGE_SHOW are independent fields; setting one never updates
     * or clears the others.
     */
    private String WAGE_TYPE;

    private String WAGE;

    private String WAGE_YEAR;

    private String WAGE_SHOW;

    private String JOB_NOTE;

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getFIRM_NAME() {
        return FIRM_NAME;
    }

    public void setFIRM_NAME(String FIRM_NAME) {
        this.FIRM_NAME = FIRM_NAME;
    }

    public String getIS_HIDE_FIRM() {
        return IS_HIDE_FIRM;
    }

    public void setIS_HIDE_FIRM(String IS_HIDE_FIRM) {
        this.IS_HIDE_FIRM = IS_HIDE_FIRM;
    }

    public String getCO_SIZE() {
        return CO_SIZE;
    }

    public void setCO_SIZE(String CO_SIZE) {
        this.CO_SIZE = CO_SIZE;
    }

    public String getIND_CAT_NO() {
        return IND_CAT_NO;
    }

    public void setIND_CAT_NO(String IND_CAT_NO) {
        this.IND_CAT_NO = IND_CAT_NO;
    }

    public String getJOB_NAME() {
        return JOB_NAME;
    }

    public void setJOB_NAME(String JOB_NAME) {
        this.JOB_NAME = JOB_NAME;
    }

    public String getJOB_ROLE() {
        return JOB_ROLE;
    }

    public void setJOB_ROLE(String JOB_ROLE) {
        this.JOB_ROLE = JOB_ROLE;
    }

    public String getJOB_CAT_NO() {
        return JOB_CAT_NO;
    }

    public void setJOB_CAT_NO(String JOB_CAT_NO) {
        this.JOB_CAT_NO = JOB_CAT_NO;
    }

    public String getMANAGEMENT() {
        return MANAGEMENT;
    }

    public void setMANAGEMENT(String MANAGEMENT) {
        this.MANAGEMENT = MANAGEMENT;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getIS_STILL_WORK() {
        return IS_STILL_WORK;
    }

    public void setIS_STILL_WORK(String IS_STILL_WORK) {
        this.IS_STILL_WORK = IS_STILL_WORK;
    }

    public String getAREA_NO() {
        return AREA_NO;
    }

    public void setAREA_NO(String AREA_NO) {
        this.AREA_NO = AREA_NO;
    }

    public String getWAGE_TYPE() {
        return WAGE_TYPE;
    }

    public void setWAGE_TYPE(String WAGE_TYPE) {
        this.WAGE_TYPE = WAGE_TYPE;
    }

    public String getWAGE() {
        return WAGE;
    }

    public void setWAGE(String WAGE) {
        this.WAGE = WAGE;
    }

    public String getWAGE_YEAR() {
        return WAGE_YEAR;
    }

    public void setWAGE_YEAR(String WAGE_YEAR) {
        this.WAGE_YEAR = WAGE_YEAR;
    }

    public String getWAGE_SHOW() {
        return WAGE_SHOW;
    }

    public void setWAGE_SHOW(String WAGE_SHOW) {
        this.WAGE_SHOW = WAGE_SHOW;
    }

    public String getJOB_NOTE() {
        return JOB_NOTE;
    }

    public void setJOB_NOTE(String JOB_NOTE) {
        this.JOB_NOTE = JOB_NOTE;
    }
}
