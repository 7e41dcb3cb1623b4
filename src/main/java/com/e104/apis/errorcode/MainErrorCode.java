/*
 * Holds two Main error code strings, C0701 and C0702.
 */
package com.e104.apis.errorcode;

public interface MainErrorCode {
    public static final String MAIN_PLUS_RECOMMEND_API          = "C0701";
    public static final String MAIN_RECOMMEND_API               = "C0702";
}
