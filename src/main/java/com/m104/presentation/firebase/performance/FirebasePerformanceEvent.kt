/*
 * Lists the named performance traces. Each entry carries the name given to a new trace when it is
 * created.
 */
package com.m104.presentation.firebase.performance

/**
 * Each traceName must stay unique, because the lookup below returns the first match.
 */
enum class FirebasePerformanceEvent(val traceName: String) {
    WEB_VIEW_DEFAULT("webView Performance"),
    MY_ACCOUNT("myaccount"),
    NABI("nabi"),
    GIVER("giver"),
    TIME_4_JOBS("time4jobs"),
    GUIDE("guide"),
    RESUME_CLINIC("resumeclinic"),
    RESUME_CLINIC_SSO("resumeclinicsso"),
    CLINIC("clinic"),
    TANJI("tanji"),
    WWW("www"),
    MY_104("my104"),
    REVIEWS("reviews"),
    CMS("cms"),
    MEET("meet"),
    SENIOR_CENTER("seniorCenter"),
    GUIDE_CAREER("guide_career"),
    INTEREST("interest");

    companion object {
        /**
         * Reverse lookup by exact, case-sensitive match. "my104" returns MY_104, but "MY104"
         * returns null.
         */
        fun getByTraceNameOrNull(traceName: String): FirebasePerformanceEvent? {
            return values().firstOrNull { it.traceName == traceName }
        }
    }
}
