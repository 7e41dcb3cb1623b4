/*
 * Holds one resume's fields as received strings, reads its flag fields as booleans and its switch
 * code as a named state. getSwitch writes the normalized name back into SWITCH, so the stored
 * value changes on the first read.
 */
package com.e104.entity.user.apply;

public class Resume {

    private String VERSION_NO;
    private String RESUME_NAME;
    private String IS_MASTER;
    private String SWITCH;
    private String IS_HIGH;
    private String HIGH_TITLE;
    private Object img;

    /**
     * @return the versionNo
     */
    public String getVersionNo() {
        return VERSION_NO;
    }

    /**
     * @return the resumeName
     */
    public String getResumeName() {
        return RESUME_NAME;
    }

    public boolean isMaster() {

        // Only the exact string "1" counts as master; null or any other value gives false.
        if (IS_MASTER != null && IS_MASTER.equals("1")) {
            return true;
        }
        return false;
    }

    public String getSwitch() {
        // Maps "2" or "on" to "on", "6" or "semi-on" to "semi-on", and null or anything else to
        // "off"; e.g. a stored "6" reads as "semi-on" and stays "semi-on" afterwards. setSwitch
        // stores its argument raw until the next read.
        if (SWITCH != null) {
            if (SWITCH.equals("2") || SWITCH.equals("on")) {
                SWITCH = "on";
            } else if (SWITCH.equals("6") || SWITCH.equals("semi-on")) {
                SWITCH = "semi-on";
            } else {
                SWITCH = "off";
            }
        } else {
            SWITCH = "off";
        }
        return SWITCH;
    }

    public void setSwitch(String switchStatus) {
        SWITCH = switchStatus;
    }

    public boolean isHigh() {
        // Same rule as isMaster: only "1" is true, null is false.
        return IS_HIGH != null && IS_HIGH.equals("1");
    }

    public String getHighTitle() {
        return HIGH_TITLE;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }
}
