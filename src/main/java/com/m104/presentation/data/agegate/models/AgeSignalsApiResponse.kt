package com.m104.presentation.data.agegate.models

import java.util.Date

/**
 * Google Play Age Signals API Response
 */
data class AgeSignalsApiResponse(
    val userStatus: Int?,  // Age verification status
    val ageLower: Int? = null,  // Age range lower bound (optional)
    val ageUpper: Int? = null,  // Age range upper bound (optional)
    val mostRecentApprovalDate: Date? = null,  // Most recent approval date (optional)
    val installId: String? = null
)
