/*
 * Maps the integer type codes of chat messages to named kinds, with UNDEFINED as the fallback for
 * any code not listed.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

enum class ChatType(val value: Int) {
    UNDEFINED(-1),
    MESSAGE(0),
    EVENT(1),
    ATTACHMENT(2),
    IMAGE(3),
    OG_META(4),
    OLD_MESSAGE(5),
    SYSTEM_REMINDER(99),
    ACCEPTANCE_CONGRATS(100),
    SYSTEM_ISSUE(101),
    STATUS_MESSAGE(102),
    SECRETARY_SINGLE_INTERVIEW_REMINDER(103),
    SECRETARY_MULTIPLE_INTERVIEW_REMINDER(104),
    SECRETARY_REPORT_NO_SHOW(105),
    SECRETARY_INTERVIEW_EVALUATION(106),
    INTERVIEW_EVENT_INQUIRY(107),
    RESUME_CONTACT_AVAILABILITY_SETTINGS(108),
    JOB_FOUND_INQUIRY(109),
    LINE_KEY_WORD_NOTICE(110),
    JOB_FOUND_INQUIRY_RESPONSE(209)
    ;

    companion object {
        /**
         * Scans entries in order; the codes have gaps, so 6 or 200 give UNDEFINED while 209 gives
         * JOB_FOUND_INQUIRY_RESPONSE.
         */
        fun getFromValue(value: Int): ChatType = entries.find { it.value == value } ?: UNDEFINED
    }
}
