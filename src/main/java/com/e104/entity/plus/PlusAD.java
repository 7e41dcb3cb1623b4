/*
 * Read-only holder of seven strings for a plus ad: two ids, a title, content, two URLs and an
 * index. The class has no setters and assigns no field, so each getter returns null unless the
 * fields are filled from outside, for instance by reflection.
 */
package com.e104.entity.plus;

import java.io.Serializable;

public class PlusAD implements Serializable {

    private String AID;

    private String PID;

    private String TITLE;

    private String CONTENT;

    private String PLUS_URL;

    private String ACTIVITY_FILE_URL;

    /**
     * The index is kept as text, so a caller who needs a number must parse it and handle null.
     */
    private String INDEX;

    public String getAID() {
        return this.AID;
    }

    public String getPID() {
        return this.PID;
    }

    public String getTitle() {
        return this.TITLE;
    }

    public String getContent() {
        return this.CONTENT;
    }

    public String getPLUSUrl() {
        return this.PLUS_URL;
    }

    public String getActivityFileUrl() {
        return this.ACTIVITY_FILE_URL;
    }
    public String getIndex() {
        return this.INDEX;
    }
}
