/*
 * Fetches the user's age status and age range from Google Play Age Signals and returns it as an
 * AgeSignalsApiResponse, or throws AgeSignalsClientException. checkAgeSignals loops over the retry
 * delay list, and each pass calls callAgeSignalsApi under a timeout. callAgeSignalsApi turns the
 * Play callback into a suspend result. Only the final failed attempt is reported to the optional
 * monitor.
 */
package com.m104.presentation.data.agegate

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.m104.presentation.data.agegate.models.AgeSignalsApiResponse
import com.m104.presentation.data.agegate.monitoring.AgeGateMonitor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Client for Google Play Age Signals API.
 *
 * Retrieves age verification signals from Google Play with:
 * - 5-second timeout per API call
 * - 3 attempts with increasing delays (0ms, 500ms, 1000ms)
 * - Fail-closed behavior: throws exception on timeout/error
 */
class AgeSignalsClient(
    context: Context,
    private val monitor: AgeGateMonitor? = null
) {
    /**
     * Created once per client and reused by every attempt and every later call.
     */
    private val ageSignalsManager: AgeSignalsManager = AgeSignalsManagerFactory.create(context)

    /**
     * Checks age signals from Google Play.
     *
     * Implements retry strategy:
     * - Attempt 1: Immediate
     * - Attempt 2: Wait 500ms
     * - Attempt 3: Wait 1000ms
     *
     * Each attempt has a 5-second timeout.
     *
     * @return [AgeSignalsApiResponse] with status code and optional age range
     * @throws AgeSignalsClientException if all retries fail (fail-closed)
     */
    suspend fun checkAgeSignals(): AgeSignalsApiResponse {
        // Holds the most recent failure so it becomes the cause of the thrown exception; it stays
        // null only if the delay list is empty.
        var lastError: Throwable? = null

        // The number of attempts equals the list size, so adding a delay adds an attempt; the
        // configured budget sums to 3 × 5000 + 500 + 1000 = 16500 ms.
        RETRY_DELAYS_MS.forEachIndexed { attemptIndex, delayMs ->
            try {
                // Wait before retry when a delay is configured
                if (delayMs > 0) {
                    delay(delayMs)
                }

                // Execute with timeout
                val result = withTimeout(API_TIMEOUT_MS) {
                    // A failure from the Play task surfaces here as an exception and reaches the
                    // generic catch below.
                    callAgeSignalsApi()
                }

                // forEachIndexed is inline, so this return leaves checkAgeSignals at once and
                // skips the remaining attempts.
                return AgeSignalsApiResponse(
                    result.userStatus(),
                    result.ageLower(),
                    result.ageUpper(),
                    result.mostRecentApprovalDate(),
                    result.installId()
                )
            } catch (e: TimeoutCancellationException) {
                // This catch must stay before the Exception catch, because
                // TimeoutCancellationException is itself an Exception and would otherwise be
                // handled there.
                Timber.w(e, "API timeout on attempt ${attemptIndex + 1}/${RETRY_DELAYS_MS.size}")
                lastError = e
                // Earlier attempts only log locally; a null monitor means nothing is reported.
                if (attemptIndex == RETRY_DELAYS_MS.size - 1) {
                    // Final attempt failed
                    monitor?.logApiTimeout(RETRY_DELAYS_MS.size)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "API error on attempt ${attemptIndex + 1}/${RETRY_DELAYS_MS.size}")
                lastError = e
                if (attemptIndex == RETRY_DELAYS_MS.size - 1) {
                    // Final attempt failed
                    monitor?.logApiError(e, RETRY_DELAYS_MS.size)
                }
            }
        }

        // All retries exhausted - fail closed
        throw AgeSignalsClientException(
            "Age Signals API failed after ${RETRY_DELAYS_MS.size} attempts",
            lastError
        )
    }

    /**
     * Makes the actual API call to Google Play Age Signals using callback-to-suspend conversion.
     */
    private suspend fun callAgeSignalsApi(): AgeSignalsResult = suspendCancellableCoroutine { continuation ->
        val request = AgeSignalsRequest.builder().build()

        // The first listener to fire resumes the coroutine, either with the result or with the
        // exception.
        ageSignalsManager.checkAgeSignals(request)
            .addOnSuccessListener { result ->
                continuation.resume(result)
            }
            .addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
    }

    /**
     * Shared by all instances.
     */
    companion object {
        private const val TAG = "AgeSignalsClient"

        // API configuration
        private const val API_TIMEOUT_MS = 5000L // 5 seconds per attempt

        // Retry configuration: 3 attempts with increasing delays
        private val RETRY_DELAYS_MS = listOf(
            0L,    // Attempt 1: immediate
            500L,  // Attempt 2: wait 500ms
            1000L  // Attempt 3: wait 1000ms
        )
    }
}
