/*
 * Adds a background flag and a resume count to the inherited profile fields, both bound through
 * Gson to upper-case JSON keys.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2ProfileGetEntity extends ResumeV2ProfileEntity {
    @SerializedName("HAS_BACKGROUND")
    private boolean hasBackground;

    /**
     * Stays 0 when the JSON has no RESUME_COUNT key, because Gson leaves absent primitives at
     * their defaults.
     */
    @SerializedName("RESUME_COUNT")
    private int resumeCount;

    public boolean getHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }
}
