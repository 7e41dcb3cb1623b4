/*
 * Mutable pair of display strings for an attachment, a file name description and a link
 * description, each with a plain getter and setter.
 */
package com.e104.entity.user;

public class AttachDetail {
    private String FILENAME_DESC;
    private String LINK_DESC;

    public String getFILENAME_DESC() {
        return FILENAME_DESC;
    }

    public void setFILENAME_DESC(String fILENAME_DESC) {
        FILENAME_DESC = fILENAME_DESC;
    }

    public String getLINK_DESC() {
        return LINK_DESC;
    }

    public void setLINK_DESC(String lINK_DESC) {
        LINK_DESC = lINK_DESC;
    }
}
