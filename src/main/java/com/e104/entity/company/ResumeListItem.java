/*
 * Serializable pair of strings, VERSION_NO and RESUME_NAME, each with a getter and setter and no
 * logic.
 */
package com.e104.entity.company;

import java.io.Serializable;

public class ResumeListItem implements Serializable {

    /**
     * Fixed at 1L so that serialized instances stay readable after compatible edits. Change it
     * only when the serialized form stops being compatible.
     */
    private static final long serialVersionUID = 1L;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getVERSION_NO() {
        return VERSION_NO;
    }

    public void setVERSION_NO(String vERSION_NO) {
            VERSION_NO = vERSION_NO;
    }



    public String getRESUME_NAME() {
        return RESUME_NAME;
    }

    public void setRESUME_NAME(String rESUME_NAME) {
            RESUME_NAME = rESUME_NAME;
    }

    private String VERSION_NO;
    private String RESUME_NAME;

}
