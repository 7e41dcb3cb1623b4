/*
 * Holds ten string fields through plain getters and setters, with no parceling and no logic. Every
 * field starts as null, and the setters store whatever they are given with no trimming, null check
 * or format check. EDU_START_DATE and EDU_END_DATE stay raw strings, so this class enforces no
 * date format and no rule that the start comes before the end.
 */
package com.e104.entity.newresume.sub;

public class EduInfo
{

    /**
     * IDX is a String, not a number, so ordering or comparing entries by it is text-based unless a
     * caller parses it.
     */
    private String IDX;

    private String SCHOOL_NAME;

    private String DEGREE_LEVEL;

    private String MAJOR_NAME;

    private String MAJOR_CAT_NO;

    private String SCHOOL_COUNTRY;

    private String EDU_START_DATE;

    private String EDU_END_DATE;

    private String DEGREE_STATUS;

    private String SCHOOL_ID;

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getDEGREE_LEVEL() {
        return DEGREE_LEVEL;
    }

    public void setDEGREE_LEVEL(String DEGREE_LEVEL) {
        this.DEGREE_LEVEL = DEGREE_LEVEL;
    }

    public String getMAJOR_NAME() {
        return MAJOR_NAME;
    }

    public void setMAJOR_NAME(String MAJOR_NAME) {
        this.MAJOR_NAME = MAJOR_NAME;
    }

    public String getMAJOR_CAT_NO() {
        return MAJOR_CAT_NO;
    }

    public void setMAJOR_CAT_NO(String MAJOR_CAT_NO) {
        this.MAJOR_CAT_NO = MAJOR_CAT_NO;
    }

    public String getSCHOOL_COUNTRY() {
        return SCHOOL_COUNTRY;
    }

    public void setSCHOOL_COUNTRY(String SCHOOL_COUNTRY) {
        this.SCHOOL_COUNTRY = SCHOOL_COUNTRY;
    }

    public String getEDU_START_DATE() {
        return EDU_START_DATE;
    }

    public void setEDU_START_DATE(String EDU_START_DATE) {
        this.EDU_START_DATE = EDU_START_DATE;
    }

    public String getEDU_END_DATE() {
        return EDU_END_DATE;
    }

    public void setEDU_END_DATE(String EDU_END_DATE) {
        this.EDU_END_DATE = EDU_END_DATE;
    }

    public String getDEGREE_STATUS() {
        return DEGREE_STATUS;
    }

    public void setDEGREE_STATUS(String DEGREE_STATUS) {
        this.DEGREE_STATUS = DEGREE_STATUS;
    }

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }
}
