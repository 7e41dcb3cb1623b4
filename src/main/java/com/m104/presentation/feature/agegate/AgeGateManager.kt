/*
 * Decides whether the user may continue. It returns Allowed when the remote age-gate flag is off,
 * when the age-signals call throws, or when the response has no status or an unrecognized one. It
 * returns Blocked, with an alert model, for statuses 2, 3 and 4. Every outcome is reported to the
 * monitor before it is returned. The alert text comes from the remote config's custom message when
 * one is present, and otherwise from string resources.
 */
package com.m104.presentation.feature.agegate

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.data.agegate.AgeSignalsClient
import com.m104.presentation.data.agegate.models.AgeSignalsApiResponse
import com.m104.presentation.data.agegate.monitoring.AgeGateMonitor
import com.m104.presentation.domain.agegate.AgeVerificationStatus
import com.m104.presentation.feature.agegate.ui.models.AlertUIModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import timber.log.Timber

class AgeGateManager(
    private val context: Context,
    private val ageSignalsClient: AgeSignalsClient,
    private val monitor: AgeGateMonitor
) {

    suspend fun checkAgeVerification(): AgeVerificationResult {
        // Checked first, so when the flag is off the client is never called and the result is
        // Allowed with EMPTY.
        if (!FirebaseRemoteConfigHelper.isAgeGateEnabled()) {
            monitor.logFeatureDisabled()
            return AgeVerificationResult.Allowed(AgeVerificationStatus.EMPTY)
        }

        // The catch block returns from the whole function, so apiResponse is bound only when the
        // call succeeds.
        val apiResponse = try {
            ageSignalsClient.checkAgeSignals()
        } catch (e: Exception) {
            Timber.e(e, "Age verification failed with exception, allowing user (Fail-Open)")
            monitor.logFailOpen(e)
            return AgeVerificationResult.Allowed(AgeVerificationStatus.FAIL_OPEN)
        }

        return evaluateApiResponse(apiResponse)
    }

    private fun evaluateApiResponse(response: AgeSignalsApiResponse): AgeVerificationResult {
        // Maps 0 to VERIFIED and 1 to SUPERVISED, both allowed. Maps 2, 3 and 4 to blocked
        // statuses and null to EMPTY. Any other value, for example 7, gives FAIL_OPEN.
        return when (response.userStatus) {
            0 -> {
                monitor.logUserAllowed(AgeVerificationStatus.VERIFIED)
                AgeVerificationResult.Allowed(AgeVerificationStatus.VERIFIED)
            }

            1 -> {
                monitor.logUserAllowed(AgeVerificationStatus.SUPERVISED)
                AgeVerificationResult.Allowed(AgeVerificationStatus.SUPERVISED)
            }

            2 -> {
                monitor.logUserBlocked(AgeVerificationStatus.SUPERVISED_APPROVAL_PENDING)
                AgeVerificationResult.Blocked(
                    AgeVerificationStatus.SUPERVISED_APPROVAL_PENDING,
                    buildAlertModel()
                )
            }

            3 -> {
                monitor.logUserBlocked(AgeVerificationStatus.SUPERVISED_APPROVAL_DENIED)
                AgeVerificationResult.Blocked(
                    AgeVerificationStatus.SUPERVISED_APPROVAL_DENIED,
                    buildAlertModel()
                )
            }

            4 -> {
                monitor.logUserBlocked(AgeVerificationStatus.UNKNOWN)
                AgeVerificationResult.Blocked(AgeVerificationStatus.UNKNOWN, buildAlertModel())
            }

            null -> {
                monitor.logApiEmpty()
                AgeVerificationResult.Allowed(AgeVerificationStatus.EMPTY)
            }

            else -> {
                Timber.w("Unknown userStatus: ${response.userStatus}, allowing (Fail-Open)")
                // This exception is never thrown. It only carries the unexpected value to
                // logFailOpen.
                monitor.logFailOpen(Exception("Unknown userStatus: ${response.userStatus}"))
                AgeVerificationResult.Allowed(AgeVerificationStatus.FAIL_OPEN)
            }
        }
    }

    private fun buildAlertModel(): AlertUIModel {
        val config = FirebaseRemoteConfigHelper.getAgeGateConfig()

        // A non-null customMessage replaces the title, content and button together, with no
        // per-field fallback to resources. The trailing false and true are the same in both
        // branches.
        return config.customMessage?.let { customMessage ->
            AlertUIModel(
                customMessage.title,
                customMessage.content,
                customMessage.button,
                false,
                true
            )
        } ?: AlertUIModel(
            context.getString(R.string.suspend_use),
            context.getString(R.string.violation_of_google_age_policy),
            context.getString(R.string.user_confirm),
            false,
            true
        )
    }
}
