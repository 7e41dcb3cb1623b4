/*
 * Holds an EXP_PERIOD string plus a SeniorityInfo array; both start as null, and the array is
 * stored and returned by reference.
 */
package com.e104.entity.newresume.sub;

public class YearExpInfo
{

    private String EXP_PERIOD;

    private SeniorityInfo[] SENIORITY;

    public String getEXP_PERIOD() {
        return EXP_PERIOD;
    }

    public void setEXP_PERIOD(String EXP_PERIOD) {
        this.EXP_PERIOD = EXP_PERIOD;
    }

    public SeniorityInfo[] getSENIORITY() {
        return SENIORITY;
    }

    public void setSENIORITY(SeniorityInfo[] SENIORITY) {
        this.SENIORITY = SENIORITY;
    }
}
