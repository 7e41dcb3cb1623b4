/*
 * Adds a matched-rule row's company, area, salary, date and applied, saved and hot flags to
 * BaseJob's fields; SAVED is the only one of these with a setter.
 */
package com.e104.entity.job;

/**
 * One job of a matched-rule job list.
 */
public class MatchedJob extends BaseJob {

    private static final long serialVersionUID = 1L;

    private String NAME;
    private String CUSTNO;
    private String AREA;
    private String SALARY;
    private String APPEAR_DATE;
    /**
     * Defaults to "0" so that a row whose response lacks the field reads as not applied.
     */
    private String APPLIED = "0";
    private String SAVED = "0";
    private String HOT_JOB;

    public String getName() {
        return NAME;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public String getArea() {
        return AREA;
    }

    public String getSalary() {
        return SALARY;
    }

    public String getAppearDate() {
        return APPEAR_DATE;
    }

    public String getApplied() {
        return APPLIED;
    }

    public String getSaved() {
        return SAVED;
    }

    public void setSaved(String saved) {
        this.SAVED = saved;
    }

    /**
     * True only for exactly "1"; a null or any other value gives false.
     */
    public boolean isHotJOB() {
        return "1".equals(HOT_JOB);
    }
}
