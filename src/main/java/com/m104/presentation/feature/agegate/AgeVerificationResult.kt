/*
 * Outcome of one age check. Allowed carries only the status, while Blocked also carries the alert
 * model that the interceptor shows.
 */
package com.m104.presentation.feature.agegate

import com.m104.presentation.domain.agegate.AgeVerificationStatus
import com.m104.presentation.feature.agegate.ui.models.AlertUIModel

sealed class AgeVerificationResult {
    data class Allowed(
        val status: AgeVerificationStatus
    ) : AgeVerificationResult()

    data class Blocked(
        val status: AgeVerificationStatus,
        val alertModel: AlertUIModel
    ) : AgeVerificationResult()
}
