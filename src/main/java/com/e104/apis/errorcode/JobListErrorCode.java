/*
 * Holds twenty-one JobList error code strings in the C06 range. Declaration order does not follow
 * numeric order, and neither C0605 nor C0606 appears. A free number therefore has to be found by
 * scanning every value rather than reading the last line.
 */
package com.e104.apis.errorcode;

public interface JobListErrorCode {
    public static final String JOBLIST_AIDMA_MATCH               = "C0601";
    public static final String JOBLIST_APPLIED_ALL               = "C0602";
    public static final String JOBLIST_APPLIED_BACKGROUND        = "C0603";
    public static final String JOBLIST_APPLIED_READ              = "C0604";
    /**
     * Numerically this value falls between JOBLIST_SAVED (C0617) and JOBLIST_SEARCHED (C0619),
     * though it is declared here.
     */
    public static final String JOBLST_SEARCHED_STUDENT           = "C0618";
    public static final String JOBLIST_APPLIED_UNREAD            = "C0607";
    public static final String JOBLIST_APPLIED                   = "C0608";
    public static final String JOBLIST_MATCHED_BACKGROUND        = "C0609";
    public static final String JOBLIST_MATCHED_LIST              = "C0610";
    public static final String JOBLIST_MATCHED_RULE              = "C0611";
    public static final String JOBLIST_MATCHED                   = "C0612";
    public static final String JOBLIST_RECOMMEND_API             = "C0613";
    public static final String JOBLIST_RECOMMEND_COUNT_API       = "C0614";
    public static final String JOBLIST_RECOMMEND                 = "C0615";
    public static final String JOBLIST_REMOVE_ITEM               = "C0616";
    public static final String JOBLIST_SAVED                     = "C0617";
    public static final String JOBLIST_SEARCHED                  = "C0619";
    public static final String JOBLIST_SUBSCRIBED_BACKGROUND     = "C0620";
    public static final String JOBLIST_SUBSCRIBED_LIST           = "C0621";
    public static final String JOBLIST_SUBSCRIBED                = "C0622";
    /**
     * Highest value in this group, C0623, even though the earlier lines are not sorted.
     */
    public static final String JOBLIST_SEARCHED_LIST             = "C0623";
}
