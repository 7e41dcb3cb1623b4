/*
 * Holds fourteen PhoneCall error code strings covering C0901 through C0914 with no gaps. The first
 * five are declared in ascending order and the remaining nine in descending order, from C0914 down
 * to C0906, so the last line is not the highest value.
 */
package com.e104.apis.errorcode;

public interface PhoneCallErrorCode {
    public static final String PHONECALL_CALLRECORDDELETE       = "C0901";
    public static final String PHONECALL_CALLRECORDDETAILLIST   = "C0902";
    public static final String PHONECALL_CALLRECORDMASTERLIST   = "C0903";
    public static final String PHONECALL_GETCALLINFO            = "C0904";
    public static final String PHONECALL_JOINROOM               = "C0905";
    public static final String PHONECALL_VIPLEAVEROOM           = "C0914";
    public static final String PHONECALL_VIPJOINROOM            = "C0913";
    public static final String PHONECALL_SENDMQFUNCTION         = "C0912";
    public static final String PHONECALL_SENDICINFO             = "C0911";
    public static final String PHONECALL_PUSH_TO_C              = "C0910";
    public static final String PHONECALL_PUSH_TO_B              = "C0909";
    public static final String PHONECALL_LEAVEROOM              = "C0908";
    public static final String PHONECALL_LEAVE_PUSH_TO_C        = "C0907";
    /**
     * Lowest value of the descending run; the next free number in this range is C0915.
     */
    public static final String PHONECALL_LEAVE_PUSH_TO_B        = "C0906";
}
