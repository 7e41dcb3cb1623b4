/*
 * Holds the result of a short-resume update: a progress number and a completed flag, both read by
 * Gson.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeShortUpdateCompletedEntity {
    //已完成履歷百分比
    @SerializedName("PROGRESS_TOTAL")
    private int progressTotal;

    //是否已履歷完善
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;

    /**
     * A raw int with no clamping, 0 when PROGRESS_TOTAL is absent.
     */
    public int getProgressTotal() {
        return progressTotal;
    }

    public void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    /**
     * IS_COMPLETED is a separate key and is not derived from the progress number.
     */
    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
}
