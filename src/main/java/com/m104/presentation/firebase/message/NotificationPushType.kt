/*
 * Maps integer push codes to named notification kinds; callers turn a raw code into an entry with
 * fromCode and then branch on it, while isNewPushType marks a subset of the interview kinds.
 */
package com.m104.presentation.firebase.message

/**
 * Every code is distinct, even though the entries are not in numeric order, so fromCode can match
 * at most one entry.
 */
enum class NotificationPushType(val code: Int) {
    BROWSE_USER(7),
    VIDEO_CALL_NOTIFY(104),
    VIDEO_CALL_CANCEL(105),
    INTERVIEW_NO_SHOW(803),
    ACCURATE_AD_POC(888),
    REQUEST_RESUME_CHECKING_FROM_TAKER(301),
    DENY_REQUEST_RESUME_CHECKING_FROM_GIVER(302),
    ACCEPT_REQUEST_RESUME_CHECKING_FROM_GIVER(303),
    ACCEPT_REQUEST_RESUME_CHECKING_FROM_TAKER(304),
    RESUME_CHECKING_FINISHED(305),
    CANCEL_REQUEST_RESUME_CHECKING_FROM_TAKER(306),
    NOTIFY_USER(910),
    INTERVIEW_TODAY_BEFORE_3HR(920),
    INTERVIEW_TOMORROW(921),
    INTERVIEW_SAFE_INTERVIEW_HAS_ARRIVED(922),
    INTERVIEW_SAFE_INTERVIEW_HAS_ATTENDED(923),
    IN_TIME_TAKER_CALL(307),
    IN_TIME_FIRST_SEND_FROM_TAKER_TO_GIVER(308),
    IN_TIME_FIRST_SEND_FROM_GIVER_TO_TAKER(309),
    IN_TIME_AFTER_72_HOURS(320),
    IN_TIME_AFTER_37_DAYS(321);

    /**
     * True only for codes 920, 922 and 923; 921 (INTERVIEW_TOMORROW) sits between them but returns
     * false.
     */
    val isNewPushType: Boolean
        get() = this == INTERVIEW_TODAY_BEFORE_3HR
                || this == INTERVIEW_SAFE_INTERVIEW_HAS_ARRIVED
                || this == INTERVIEW_SAFE_INTERVIEW_HAS_ATTENDED

    companion object {
        /**
         * A linear scan over all entries. An unknown code such as 0 returns null instead of
         * throwing, so callers must handle null.
         */
        fun fromCode(code: Int): NotificationPushType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
