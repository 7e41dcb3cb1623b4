/*
 * Adds HAS_BACKGROUND and RESUME_COUNT as the outermost layer of the chain that leads back to
 * ResumeShortProfileEntity, so one Gson read fills every level. Missing keys leave false and 0.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2ProfileGetEntity extends ResumeV2ProfileWithSummaryDisplayEntity {

	@SerializedName("HAS_BACKGROUND")
	private boolean hasBackground;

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
