/*
 * Holds three ApplyMsg error code strings, C0101 to C0103, as implicitly static final interface
 * constants.
 */
package com.e104.apis.errorcode;

public interface ApplyMsgErrorCode {
    public static final String APPLYMSG_LIST                           = "C0101";
    public static final String APPLYMSG_READ                           = "C0102";
    public static final String APPLYMSG_SAVE                           = "C0103";
}
