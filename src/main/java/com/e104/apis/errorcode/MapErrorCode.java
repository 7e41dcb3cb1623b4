/*
 * Holds three Map error code strings, C0801 to C0803, in numeric order.
 */
package com.e104.apis.errorcode;

public interface MapErrorCode {
    public static final String MAP_NAVIGATION               = "C0801";
    public static final String MAP_SEARCHJOB                = "C0802";
    public static final String MAP_SEARCHJOBDETAIL          = "C0803";
}
