/*
 * Adds company, area and applied, saved and hot flags to BaseJob's fields for a recommended row;
 * it has no salary or date.
 */
package com.e104.entity.job;

/**
 * One job of the recommended-jobs list.
 */
public class RecommendJob extends BaseJob {

    private static final long serialVersionUID = 1L;

    private String NAME;
    private String CUSTNO;
    private String AREA;
    /**
     * Defaults to "0" when the response omits the field.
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

    public String getApplied() {
        return APPLIED;
    }

    public String getSaved() {
        return SAVED;
    }

    public void setSaved(String saved) {
        this.SAVED = saved;
    }

    public boolean isHotJOB() {
        return "1".equals(HOT_JOB);
    }
}
