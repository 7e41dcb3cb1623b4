/*
 * Maps event-name strings to the enum entries.
 */
package com.m104.presentation.emarsys

enum class EmarsysNotificationEvent(val eventName: String) {
    UNDEFINED(""),
    PUSH("push:payload"),
    DEEPLINK("DeepLink"),
    ;

    companion object {
        /**
         * Requires an exact, case-sensitive match; unknown names return UNDEFINED instead of null.
         */
        fun getByEventName(eventName: String) =
            entries.firstOrNull { it.eventName == eventName } ?: UNDEFINED
    }
}
