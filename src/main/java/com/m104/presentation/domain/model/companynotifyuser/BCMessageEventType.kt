/*
 * Maps integer event codes from the API to message event types, with UNDEFINED as the fallback.
 */
package com.m104.presentation.domain.model.companynotifyuser

enum class BCMessageEventType(val apiValue: Int) {
    UNDEFINED(0),
    INTERVIEW_INVITATION(1),
    WILLINGNESS_INQUIRY(2),
    EVALUATION_INVITATION(3),
    THANK_YOU_LETTER(4),
    OFFER_NOTIFICATION(5);

    companion object {
        /**
         * An unmatched code, such as 9, returns UNDEFINED instead of throwing.
         */
        fun getByApiValue(apiValue: Int): BCMessageEventType {
            return values().firstOrNull { it.apiValue == apiValue } ?: UNDEFINED
        }
    }
}
