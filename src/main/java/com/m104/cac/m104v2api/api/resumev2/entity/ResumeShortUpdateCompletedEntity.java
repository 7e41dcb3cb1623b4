/*
 * A Gson data holder for an IS_COMPLETED flag and a PROGRESS_TOTAL count. A missing key yields
 * false or 0, and the class does not tie the two values together.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeShortUpdateCompletedEntity {
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;
    @SerializedName("PROGRESS_TOTAL")
    private int progressTotal;

    public int getProgressTotal() {
        return progressTotal;
    }

    public void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
}
