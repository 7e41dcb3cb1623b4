/*
 * Holds seventeen User error code strings from C1101 to C1118, declared in ascending order; C1111
 * is not among them, so the count is one less than the span.
 */
package com.e104.apis.errorcode;

public interface UserErrorCode {
    public static final String USER_FIND_NOTIFY_SWITCH          = "C1101";
    public static final String USER_NOTIFY_SWITCH               = "C1102";
    public static final String USER_GET_ALLIANCE_KEY            = "C1103";
    public static final String USER_GET_VERIFY_CODE             = "C1104";
    public static final String USER_LOGIN                       = "C1105";
    public static final String USER_LOGOUT                      = "C1106";
    public static final String USER_PICTURE                     = "C1107";
    public static final String USER_READ                        = "C1108";
    public static final String USER_SYNC                        = "C1109";
    public static final String USER_REDIRECTTOACTLOGIN          = "C1110";
    /**
     * Follows C1110 directly, skipping C1111, which no constant in this interface holds.
     */
    public static final String USER_REFRESHPICTURE              = "C1112";
    public static final String USER_REMOVE_TOKEN                = "C1113";
    public static final String USER_RESUME_SWITCH_NEW           = "C1114";
    public static final String USER_VERIFY_PASSWORD              = "C1115";
    public static final String CERTIFICATION                    = "C1116";
    public static final String USER_AC_SYNC                     = "C1117";
    /**
     * Highest value here; nothing checks uniqueness, so a new code must be compared against the
     * strings in every other group too.
     */
    public static final String USER_APP_SYNC_LOGOUT             = "C1118";
}
