/*
 * Holds seventeen Resume error code strings, C1001 through C1017, numbered in declaration order
 * without gaps across the three groups separated by blank lines. Like all interface constants,
 * they are inlined into the classes that use them.
 */
package com.e104.apis.errorcode;

public interface ResumeErrorCode {
    public static final String USER_RESUME_NEW_CHECK_USER_NAME          = "C1001"; // 檢查使用者名稱是否可以使用
    public static final String USER_RESUME_NEW_EXCLUDE_COM_LIST_UPDATE  = "C1002"; //  儲存排除公司清單
    public static final String USER_RESUME_NEW_EXCLUDE_COM_LIST         = "C1003";
    public static final String USER_RESUME_NEW_RESUME_CREATE            = "C1004";
    public static final String USER_RESUME_NEW_RESUME_DEL               = "C1005";
    public static final String USER_RESUME_NEW_RESUME_LIST              = "C1006";
    public static final String USER_RESUME_NEW_EDIT_SUMMARY             = "C1007";
    public static final String USER_RESUME_NEW_GET_RESUME_BLOCK         = "C1008";
    public static final String USER_RESUME_NEW_SET_RESUME_BLOCK         = "C1009";
    public static final String USER_RESUME_NEW_SET_RESUME_USERNAME      = "C1010";

    /**
     * Numbering continues from C1010 across the blank line; the groups do not restart their own
     * sequences.
     */
    public static final String USER_RESUME_ATTACHMENT_UPLOAD            = "C1011";
    public static final String USER_RESUME_ATTACHMENT                   = "C1012";

    public static final String USER_RESUME_EDIT                         = "C1013";
    public static final String USER_RESUME_HEAD_PIC_DELETE              = "C1014";
    public static final String USER_RESUME_HEAD_PIC_UPLOAD              = "C1015";
    public static final String USER_RESUME_IBON_PRINT_RESUME            = "C1016"; // 是否已印製履歷表
    /**
     * Highest value in this interface, so a new entry in any group needs C1018 or higher to stay
     * unique.
     */
    public static final String USER_RESUME_READ                         = "C1017";
}
