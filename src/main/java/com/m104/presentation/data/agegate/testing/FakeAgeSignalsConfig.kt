/*
 * The scenarios FakeAgeSignalsClient can answer with, and the one it uses now
 * (CURRENT_TEST_SCENARIO, changed by hand when testing the age gate). Each scenario gives the
 * verification status and age range that Google Play would report, or makes the call fail or time
 * out to test the fail-open path.
 */
package com.m104.presentation.data.agegate.testing

import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import java.util.Date

object FakeAgeSignalsConfig {

    enum class TestScenario(
        val description: String,
        val userStatus: Int? = null,
        val ageLower: Int? = null,
        val ageUpper: Int? = null,
        val mostRecentApprovalDate: Date? = null,
        val installId: String? = null,
        val shouldThrowException: Boolean = false,
        val shouldTimeout: Boolean = false
    ) {
        NOT_IN_REGULATED_REGION("user not in a regulated region"),
        VERIFIED_ADULT("verified adult", userStatus = AgeSignalsVerificationStatus.VERIFIED, ageLower = 18),
        SUPERVISED_UNDER_13("supervised child under 13", userStatus = AgeSignalsVerificationStatus.SUPERVISED, ageLower = 0, ageUpper = 12),
        SUPERVISED_13_TO_15("supervised teen 13 to 15", userStatus = AgeSignalsVerificationStatus.SUPERVISED, ageLower = 13, ageUpper = 15),
        SUPERVISED_16_TO_17("supervised teen 16 to 17", userStatus = AgeSignalsVerificationStatus.SUPERVISED, ageLower = 16, ageUpper = 17),
        APPROVAL_PENDING("supervised, approval pending", userStatus = AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING, ageLower = 13, ageUpper = 15),
        APPROVAL_DENIED("supervised, approval denied", userStatus = AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED, ageLower = 13, ageUpper = 15),
        UNKNOWN("status unknown", userStatus = AgeSignalsVerificationStatus.UNKNOWN),
        API_ERROR("API error (fail-open)", shouldThrowException = true),
        API_TIMEOUT("API timeout (fail-open)", shouldTimeout = true)
    }

    val CURRENT_TEST_SCENARIO: TestScenario = TestScenario.NOT_IN_REGULATED_REGION
}
