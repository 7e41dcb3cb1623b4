/*
 * Records Age Signals API outcomes and age-gate decisions as Firebase Crashlytics custom keys and
 * log lines, so later crash reports show the last known age-gate state. Every method writes into
 * the same small set of keys, and Crashlytics keeps only the latest value per key. Methods touch
 * different subsets of keys, so values from an earlier call stay in place until something
 * overwrites them. No call order is enforced.
 */
package com.m104.presentation.data.agegate.monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.m104.presentation.domain.agegate.AgeVerificationStatus

/**
 * Age Gate Firebase Crashlytics Monitor
 *
 * Tracks Age Gate API response status for debugging and monitoring.
 */
class AgeGateMonitor {

    /**
     * This is the process-wide Crashlytics instance, so separate monitors all write to the same
     * keys.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Several methods write the same key, so after any sequence of calls each key shows only the
     * value from the last call that wrote it.
     */
    companion object {
        private const val KEY_AGE_API_STATUS = "age_api_status"
        private const val KEY_AGE_API_USER_STATUS = "age_api_user_status"
        private const val KEY_AGE_API_RETRY_COUNT = "age_api_retry_count"
        private const val KEY_AGE_GATE_ENABLED = "age_gate_enabled"
        private const val KEY_AGE_GATE_CUSTOM_MESSAGE = "age_gate_custom_message"
        private const val KEY_AGE_GATE_DECISION = "age_gate_decision"
    }

    /**
     * The retry count is reset to 0 so a count left by an earlier timeout or error is not reported
     * next to a success; the decision key is left untouched.
     */
    fun logApiSuccess(userStatus: AgeVerificationStatus) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "success")
            setCustomKey(KEY_AGE_API_USER_STATUS, userStatus.name)
            setCustomKey(KEY_AGE_API_RETRY_COUNT, 0)
        }
    }

    /**
     * Writes a log line but records no exception, and keeps any user status set earlier.
     */
    fun logApiTimeout(retryCount: Int) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "timeout")
            setCustomKey(KEY_AGE_API_RETRY_COUNT, retryCount)
            log("Age Signals API timeout after $retryCount attempts")
        }
    }

    /**
     * recordException adds a non-fatal report on every call; a null exception message is logged as
     * the text "null".
     */
    fun logApiError(exception: Exception, retryCount: Int) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "error")
            setCustomKey(KEY_AGE_API_RETRY_COUNT, retryCount)
            log("Age Signals API error: ${exception.message}")
            recordException(exception)
        }
    }

    /**
     * The user status becomes the literal "EMPTY" rather than an AgeVerificationStatus name, while
     * the retry count and decision keep their earlier values.
     */
    fun logApiEmpty() {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "empty")
            setCustomKey(KEY_AGE_API_USER_STATUS, "EMPTY")
            log("Age Signals API returned empty response (user not in regulated regions)")
        }
    }

    /**
     * With a null exception, only the keys and the log line are written and no non-fatal report is
     * sent.
     */
    fun logFailOpen(exception: Exception?) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "fail_open")
            setCustomKey(KEY_AGE_GATE_DECISION, "allowed_fail_open")
            log("Age Gate Fail-Open: allowing user due to API failure")
            exception?.let { recordException(it) }
        }
    }

    /**
     * Status, user status and decision are set together, so all three describe the same blocking.
     */
    fun logUserBlocked(status: AgeVerificationStatus) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "blocked")
            setCustomKey(KEY_AGE_API_USER_STATUS, status.name)
            setCustomKey(KEY_AGE_GATE_DECISION, "blocked")
            log("Age Gate blocked user with status: ${status.name}")
        }
    }

    /**
     * This writes the same status value "success" as logApiSuccess, so only the decision key tells
     * the two apart.
     */
    fun logUserAllowed(status: AgeVerificationStatus) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_API_STATUS, "success")
            setCustomKey(KEY_AGE_API_USER_STATUS, status.name)
            setCustomKey(KEY_AGE_GATE_DECISION, "allowed")
        }
    }

    /**
     * Only whether a custom message exists is stored, not its text.
     */
    fun logRemoteConfigStatus(enabled: Boolean, hasCustomMessage: Boolean) {
        crashlytics.apply {
            setCustomKey(KEY_AGE_GATE_ENABLED, enabled)
            setCustomKey(KEY_AGE_GATE_CUSTOM_MESSAGE, hasCustomMessage)
        }
    }

    /**
     * This overrides any enabled value and decision written earlier, including one from
     * logRemoteConfigStatus.
     */
    fun logFeatureDisabled() {
        crashlytics.apply {
            setCustomKey(KEY_AGE_GATE_ENABLED, false)
            setCustomKey(KEY_AGE_GATE_DECISION, "allowed_feature_disabled")
            log("Age Gate feature disabled via Remote Config")
        }
    }
}
