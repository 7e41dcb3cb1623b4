/*
 * Sealed exception hierarchy with four subclasses, each carrying a required message, so a when
 * over FcmTokenRefreshEvent can cover every case without an else branch.
 */
package com.m104.presentation.exception

sealed class FcmTokenRefreshEvent : Exception() {

    class PeakHourEvent(override val message: String) : FcmTokenRefreshEvent()

    class NormalHourEvent(override val message: String) : FcmTokenRefreshEvent()

    class DelayTokenUpdateCreateEvent(override val message: String) : FcmTokenRefreshEvent()

    class DelayTokenUpdateCompleteEvent(override val message: String) : FcmTokenRefreshEvent()
}
