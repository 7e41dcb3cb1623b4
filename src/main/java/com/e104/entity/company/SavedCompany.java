/*
 * Adds four strings to BaseCompany. JOB_COUNT and SAVE_DATE are read-only, while SUBSCRIBED and
 * SAVED can be changed through setters.
 */
package com.e104.entity.company;

/**
 * 收藏------公司model
 */
public class SavedCompany extends BaseCompany {

    public String getJobCount() {
        return JOB_COUNT;
    }

    public String getSubscribed() {
        return SUBSCRIBED;
    }

    public void setSubscribed(String SUBSCRIBED) {
        this.SUBSCRIBED = SUBSCRIBED;
    }

    public String getSaveDate() {
        return SAVE_DATE;
    }

    public String getSaved() {
        return SAVED;
    }

    public void setSaved(String isSaved) {
        SAVED = isSaved;
    }

    private String SAVE_DATE;
    private String JOB_COUNT;
    private String SUBSCRIBED;
    /**
     * Defaults to "1", unlike the other three fields, which start as null. A freshly built
     * instance reads "1" until setSaved changes it.
     */
    private String SAVED = "1";
}
