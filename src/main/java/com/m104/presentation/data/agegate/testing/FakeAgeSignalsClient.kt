/*
 * Serves age-signal responses from Google Play's FakeAgeSignalsManager according to the scenario
 * held in FakeAgeSignalsConfig, so the age gate can run without a real Play Store. checkAgeSignals
 * reads the current scenario and handles the error and timeout scenarios by throwing. For any
 * other scenario it primes the manager through configureFakeManager, then queries it through
 * callFakeAgeSignalsApi under a 5-second limit. The manager is the state these methods share, so
 * configuring must come before the query for the returned result to match the scenario. Failures
 * are reported to the optional monitor and rethrown unchanged.
 */
package com.m104.presentation.data.agegate.testing

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.m104.presentation.data.agegate.models.AgeSignalsApiResponse
import com.m104.presentation.data.agegate.monitoring.AgeGateMonitor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Fake Age Signals client for local testing.
 * Mimics the behavior of the real Age Signals API without requiring a Play Store.
 *
 * This client delegates to Google Play's FakeAgeSignalsManager to provide realistic
 * testing behavior during development and local debugging.
 *
 * Features:
 * - Mimics real Play Store API responses
 * - Configurable test scenarios
 * - 5-second timeout protection
 * - Graceful error handling for Fail-Open testing
 */
class FakeAgeSignalsClient(
    context: Context,
    private val monitor: AgeGateMonitor? = null,
) {

    /**
     * Holds the next result set by configureFakeManager, and every check on this client reads from
     * this one instance.
     */
    private val fakeAgeSignalsManager = FakeAgeSignalsManager()

    companion object {
        private const val TAG = "FakeAgeSignalsClient"
        // Limit in milliseconds on the manager call in checkAgeSignals, so 5000 is 5 seconds.
        private const val API_TIMEOUT_MS = 5000L
    }

    /**
     * Checks age signals using the fake manager.
     * Mimics real Play Store behavior with configurable test scenarios.
     *
     * @return Age signals response
     * @throws Exception if the call fails or times out
     */
    suspend fun checkAgeSignals(): AgeSignalsApiResponse {
        // The scenario is read on every call, so changing the configured scenario affects the next
        // check without creating a new client.
        val scenario = FakeAgeSignalsConfig.CURRENT_TEST_SCENARIO
        Timber.d("Testing scenario: ${scenario.description}")

        // Handle special test scenarios
        if (scenario.shouldThrowException) {
            // The exception scenario throws before the manager is configured or called, so only
            // the failure path runs.
            val error = Exception("Fake API error for testing Fail-Open scenario")
            monitor?.logApiError(error, 1)
            throw error
        }

        if (scenario.shouldTimeout) {
            // Simulate timeout by delaying longer than our limit
            delay(6000)
            // After waiting 6000 ms, which is 1000 ms past API_TIMEOUT_MS, this branch throws its
            // own Exception rather than going through withTimeout. The monitor therefore receives
            // logApiTimeout here, not logApiError.
            val error = Exception("Fake API timeout for testing")
            monitor?.logApiTimeout(1)
            throw error
        }

        // Configure the fake manager based on scenario
        configureFakeManager(scenario)

        // Call the fake manager with timeout protection
        return try {
            // If the manager's task is not done within 5000 ms, withTimeout throws
            // TimeoutCancellationException. That is an Exception subclass, so the catch below
            // handles it.
            withTimeout(API_TIMEOUT_MS) {
                callFakeAgeSignalsApi(scenario)
            }
        } catch (e: Exception) {
            // Timeouts and the exceptions resumed by the failure listener both pass through here,
            // where they are logged, reported and rethrown as they are.
            Timber.w(e, "Fake API call failed")
            monitor?.logApiError(e, 1)
            throw e
        }
    }

    /**
     * Configures the FakeAgeSignalsManager with the specified test scenario.
     * This mimics how Google Play would respond to different user verification states.
     *
     * A scenario without a user status yields an empty AgeSignalsResult (user not in regulated regions).
     */
    private fun configureFakeManager(scenario: FakeAgeSignalsConfig.TestScenario) {
        // No user status - return EMPTY result (no fields set)
        if (scenario.userStatus == null) {
            // With no userStatus, the result has no fields set at all, and any age, date or
            // install ID in the scenario is ignored.
            val emptyResult = AgeSignalsResult.builder()
                // No fields set - empty result
                .build()
            fakeAgeSignalsManager.setNextAgeSignalsResult(emptyResult)
            Timber.d("Configured EMPTY response (user not in regulated regions)")
            return
        }

        // For all other statuses, build complete result with userStatus
        val resultBuilder = AgeSignalsResult.builder()
            .setUserStatus(scenario.userStatus)

        // Set age range details if provided
        scenario.ageLower?.let { resultBuilder.setAgeLower(it) }
        // Each optional field is set only when the scenario has a value for it, so a missing value
        // stays unset in the result instead of being written out.
        scenario.ageUpper?.let { resultBuilder.setAgeUpper(it) }
        scenario.mostRecentApprovalDate?.let { resultBuilder.setMostRecentApprovalDate(it) }

        // Set install ID
        scenario.installId?.let { resultBuilder.setInstallId(it) }

        val result = resultBuilder.build()

        // Set it as the next result that the fake manager will return
        fakeAgeSignalsManager.setNextAgeSignalsResult(result)

        Timber.d("Configured response: userStatus=${scenario.userStatus}, " +
                "ageLower=${scenario.ageLower}, ageUpper=${scenario.ageUpper}")
    }

    /**
     * Calls the fake age signals API and returns the result.
     * Mimics the real Play Store API behavior.
     */
    private suspend fun callFakeAgeSignalsApi(scenario: FakeAgeSignalsConfig.TestScenario): AgeSignalsApiResponse {
        // suspendCoroutine turns the Task's listener callbacks into a suspend return, and only one
        // of the two listeners resumes the continuation.
        return suspendCoroutine { continuation ->
            val request = AgeSignalsRequest.builder().build()

            // The returned task delivers the result most recently passed to
            // setNextAgeSignalsResult by configureFakeManager.
            fakeAgeSignalsManager.checkAgeSignals(request)
                .addOnSuccessListener { result: AgeSignalsResult? ->
                    val response = AgeSignalsApiResponse(
                        userStatus = result?.userStatus(),
                        ageLower = result?.ageLower(),
                        ageUpper = result?.ageUpper(),
                        mostRecentApprovalDate = result?.mostRecentApprovalDate(),
                        installId = result?.installId()
                    )

                    // A null result yields a response whose fields are all null, just as the empty
                    // result from configureFakeManager does.
                    Timber.d("Fake API success: userStatus=${response.userStatus}, ageLower=${response.ageLower}, ageUpper=${response.ageUpper}")
                    // DEBUG: Log raw userStatus code for troubleshooting
                    if (response.userStatus != null) {
                        Timber.d("API returned userStatus code: ${response.userStatus}")
                    }
                    continuation.resume(response)
                }
                .addOnFailureListener { exception ->
                    Timber.w(exception, "Fake API failure")
                    // Resuming with the exception makes the suspended call throw it, so it reaches
                    // the catch in checkAgeSignals.
                    continuation.resumeWithException(exception)
                }
        }
    }

}
