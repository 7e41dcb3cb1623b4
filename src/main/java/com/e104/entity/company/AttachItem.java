/*
 * Plain mutable pair of strings, a file name description and a link description, with a getter and
 * a setter for each; NewCompanyNoticeDetailData holds an array of these as its attachment list.
 */
package com.e104.entity.company;

public class AttachItem {
    private String FILENAME_DESC;
    private String LINK_DESC;

    public String getFILENAME_DESC() {
        return FILENAME_DESC;
    }

    public void setFILENAME_DESC(String FILENAME_DESC) {
        this.FILENAME_DESC = FILENAME_DESC;
    }

    public String getLINK_DESC() {
        return LINK_DESC;
    }

    public void setLINK_DESC(String LINK_DESC) {
        this.LINK_DESC = LINK_DESC;
    }
}
