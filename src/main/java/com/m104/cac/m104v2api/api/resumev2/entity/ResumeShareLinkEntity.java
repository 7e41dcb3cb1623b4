/*
 * The public link of a resume and the version it shows.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Both values are strings, and the version number is not parsed, so its format is whatever the
 * JSON carries.
 */
public class ResumeShareLinkEntity {
    @SerializedName("SHARE_LINK")
    private String shareLink;

    @SerializedName("VERSION_NO")
    private String versionNo;

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getVersionNo() {
        return versionNo;
    }

    /**
     * The two setters are independent, so changing the version leaves the link as it was.
     */
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
