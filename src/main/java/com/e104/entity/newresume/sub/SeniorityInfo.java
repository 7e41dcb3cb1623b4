/*
 * Holds three strings, EXP_JOB_ROLE, EXP_CAT_NO and EXP_TIME, through plain getters and setters.
 * All three start as null; EXP_TIME is stored as text, so no duration parsing happens here.
 */
package com.e104.entity.newresume.sub;

public class SeniorityInfo
{

    private String EXP_JOB_ROLE;

    private String EXP_CAT_NO;

    private String EXP_TIME;

    public String getEXP_JOB_ROLE() {
        return EXP_JOB_ROLE;
    }

    public void setEXP_JOB_ROLE(String EXP_JOB_ROLE) {
        this.EXP_JOB_ROLE = EXP_JOB_ROLE;
    }

    public String getEXP_CAT_NO() {
        return EXP_CAT_NO;
    }

    public void setEXP_CAT_NO(String EXP_CAT_NO) {
        this.EXP_CAT_NO = EXP_CAT_NO;
    }

    public String getEXP_TIME() {
        return EXP_TIME;
    }

    public void setEXP_TIME(String EXP_TIME) {
        this.EXP_TIME = EXP_TIME;
    }
}
