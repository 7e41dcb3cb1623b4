/*
 * Holds three Category error code strings, C0201 to C0203; declaration order differs from numeric
 * order.
 */
package com.e104.apis.errorcode;

public interface CategoryErrorCode {
    public static final String CATEGORY_AREA_TO_SCHOOL     = "C0201";
    public static final String CATEGORY_NOTICE             = "C0203";
    public static final String CATEGORY_SYNC               = "C0202";
}
