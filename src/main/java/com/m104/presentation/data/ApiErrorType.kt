/*
 * Maps server error code strings to error constants; tran scans them in declaration order.
 */
package com.m104.presentation.data

enum class ApiErrorType(val code: String) {
    NOT_LOGIN("309"),
    RESUME_NOT_EXIST("401"),
    RESUME_IS_HOLD("402"),
    AGE_UNDER_16("403"),
    NOT_UPLOAD_LEGAL_REPRESENTATIVE_CONSENT("404"),
    UNFILLED_EMAIL("405"),
    NO_RESUME_AND_SET_VISIBILITY("406"),
    ALREADY_APPLIED("407"),
    UNSPECIFIED("-1");

    companion object {
        @JvmStatic
        fun tran(code: String): ApiErrorType? {
            for (error in entries.toTypedArray()) {
                if (error.code == code) {
                    return error
                }
            }
            return null
        }
    }
}
