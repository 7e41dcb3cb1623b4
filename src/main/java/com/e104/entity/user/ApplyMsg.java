/*
 * Read-only record of one apply message with its id, its text and its input date, all strings that
 * the class never assigns.
 */
package com.e104.entity.user;

@SuppressWarnings("unused")
public class ApplyMsg {

    private String  RA_ID;

    private String  RA_MSG;

    private String  RA_INPUTDATE;

    public String getId() {
        return this.RA_ID;
    }

    public String getMsg() {
        return this.RA_MSG;
    }

    public String getInputDate() {
        return this.RA_INPUTDATE;
    }
}
