/*
 * Holds the fixed identifiers that EmarsysManager passes to the Emarsys SDK. These are the app and
 * merchant codes used at setup, the contact field id used when linking a contact, and the event
 * names, attribute keys and the site value sent with every custom event.
 */
package com.m104.presentation.feature.logtrace

object EmarsysConstants {
    private const val APP_PRODUCT_FLAVOR = "production"

    val APP_ID by lazy { "YOUR_EMARSYS_APP_CODE" }
    const val MERCHANT_ID = "YOUR_EMARSYS_MERCHANT_ID"

    const val CONTACT_ID = 7364

    enum class EventKey(val value: String) {
        SIGN_IN("signin"),
        NAV("nav"),
        JOB_ACTIVITY("job_activity"),
        RESUME_CREATE("resume_create"),
        RESUME_ACTIVITY("resume_activity"),
        RESUME_COMPLETE("resume_complete"),
        JOB_SEARCH("job_search"),
        RESUME_COMPLETE_FIRST("resume_complete_first")
    }

    enum class AttributeKey(val value: String) {
        SITE("site"),
        REF_SITE("refsite"),
        SEARCH_SITE("search_site")
    }

    enum class AttributeValue(val value: String) {
        SITE("jobAPP")
    }
}
