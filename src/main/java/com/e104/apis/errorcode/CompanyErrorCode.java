/*
 * Holds five Company error code strings, C0301 to C0305. They are compile-time constants inlined
 * into callers, so changing one requires recompiling every user.
 */
package com.e104.apis.errorcode;

public interface CompanyErrorCode {
    public static final String COMPANY_READ                     = "C0301";
    public static final String COMPANY_SAVE                     = "C0302";
    public static final String COMPANY_SUBSCRIBE                = "C0303";
    public static final String COMPANY_UNSAVE                   = "C0304";
    public static final String COMPANY_UNSUBSCRIBE              = "C0305";
}
