/*
 * Holds ten Job error code strings, C0501 through C0510, each one higher than the one declared
 * before it.
 */
package com.e104.apis.errorcode;

public interface JobErrorCode {
    public static final String JOB_AJAX_SIMILAR_SEARCH_RESULT   = "C0501";
    public static final String JOB_APPLY_ANALYSIS_TO_JOB        = "C0502";
    public static final String JOB_APPLY_MC                     = "C0503";
    public static final String JOB_APPLY_STEP1_BACKGROUND        = "C0504";    
    public static final String JOB_APPLY_STEP1                  = "C0505";
    public static final String JOB_APPLY_STEP2                  = "C0506";
    public static final String JOB_JOB_ID_TO_J                  = "C0507";
    public static final String JOB_READ                         = "C0508";
    public static final String JOB_SAVE                         = "C0509";
    /**
     * Highest value in this group; the next unused code in this range is C0511.
     */
    public static final String JOB_UNSAVE                       = "C0510";
}
