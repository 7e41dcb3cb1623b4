/*
 * Mutable pair of strings, a title and a progress value, that NewResumeStatusList uses as the
 * element type of its block list.
 */
package com.e104.entity.user;

public class BlockListItem {
    private String TITLE;
    private String PROGRESS;

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String titile) {
        this.TITLE = titile;
    }

    public String getPROGRESS() {
        return PROGRESS;
    }

    public void setPROGRESS(String PROGRESS) {
        this.PROGRESS = PROGRESS;
    }
}
