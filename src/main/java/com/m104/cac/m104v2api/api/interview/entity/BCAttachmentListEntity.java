/*
 * Gson-mapped holder for one attachment entry: a file name description, a link description and a
 * download link, each read from the upper-case JSON key named in its SerializedName annotation.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class BCAttachmentListEntity {

    /**
     * A field stays null when its key is missing from the JSON, because Gson leaves absent fields
     * at their defaults.
     */
    @SerializedName("FILENAME_DESC")
    private String filenameDesc;

    @SerializedName("LINK_DESC")
    private String linkDesc;

    @SerializedName("DOWNLOAD_LINK")
    private String downloadLink;

    public String getFilenameDesc() {
        return filenameDesc;
    }

    public void setFilenameDesc(String filenameDesc) {
        this.filenameDesc = filenameDesc;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
