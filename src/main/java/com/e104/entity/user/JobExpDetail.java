/*
 * Mutable holder of eleven description strings for one job-experience entry: time range, company
 * size, full title, section title, industry, job content, job note, management, title, wage and
 * company. Each field has a plain getter and setter that do no checks, so any field may be null.
 * Every value is kept as text only, and the class parses none of them.
 */
package com.e104.entity.user;

public class JobExpDetail {
    /**
     * The time range is a single string, not separate start and end values, so any splitting is
     * left to the caller.
     */
    private String TIME_RANGE_DESC;
    private String CO_SIZE_DESC;
    private String FULL_TITLE_DESC;
    private String SECTION_TITLE;
    private String IND_DESC;
    private String JOB_DESC;
    private String JOB_NOTE_DESC;
    private String MANAGEMENT_DESC;
    private String TITLE_DESC;
    /**
     * The wage is held as text, so no numeric range or currency is checked here.
     */
    private String WAGE_DESC;
    private String COM_DESC;

    public String getTIME_RANGE_DESC() {
        return TIME_RANGE_DESC;
    }

    public void setTIME_RANGE_DESC(String tIME_RANGE_DESC) {
        TIME_RANGE_DESC = tIME_RANGE_DESC;
    }

    public String getCO_SIZE_DESC() {
        return CO_SIZE_DESC;
    }

    public void setCO_SIZE_DESC(String cO_SIZE_DESC) {
        CO_SIZE_DESC = cO_SIZE_DESC;
    }

    public String getFULL_TITLE_DESC() {
        return FULL_TITLE_DESC;
    }

    public void setFULL_TITLE_DESC(String fULL_TITLE_DESC) {
        FULL_TITLE_DESC = fULL_TITLE_DESC;
    }

    public String getIND_DESC() {
        return IND_DESC;
    }

    public void setIND_DESC(String iND_DESC) {
        IND_DESC = iND_DESC;
    }

    public String getJOB_DESC() {
        return JOB_DESC;
    }

    public void setJOB_DESC(String jOB_DESC) {
        JOB_DESC = jOB_DESC;
    }

    public String getJOB_NOTE_DESC() {
        return JOB_NOTE_DESC;
    }

    public void setJOB_NOTE_DESC(String jOB_NOTE_DESC) {
        JOB_NOTE_DESC = jOB_NOTE_DESC;
    }

    public String getMANAGEMENT_DESC() {
        return MANAGEMENT_DESC;
    }

    public void setMANAGEMENT_DESC(String mANAGEMENT_DESC) {
        MANAGEMENT_DESC = mANAGEMENT_DESC;
    }

    public String getTITLE_DESC() {
        return TITLE_DESC;
    }

    public void setTITLE_DESC(String tITLE_DESC) {
        TITLE_DESC = tITLE_DESC;
    }

    public String getWAGE_DESC() {
        return WAGE_DESC;
    }

    public void setWAGE_DESC(String wAGE_DESC) {
        WAGE_DESC = wAGE_DESC;
    }

    /**
     * The accessors for SECTION_TITLE sit after those for WAGE_DESC, out of field order, but their
     * names still match the field.
     */
    public String getSECTION_TITLE() {
        return SECTION_TITLE;
    }

    public void setSECTION_TITLE(String sECTION_TITLE) {
        SECTION_TITLE = sECTION_TITLE;
    }

    public String getCOM_DESC() {
        return COM_DESC;
    }

    public void setCOM_DESC(String cOM_DESC) {
        COM_DESC = cOM_DESC;
    }
}
