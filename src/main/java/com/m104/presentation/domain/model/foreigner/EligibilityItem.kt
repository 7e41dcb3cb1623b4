package com.m104.presentation.domain.model.foreigner

import com.google.gson.annotations.SerializedName

/**
 * Eligibility Item - 資格項目
 */
data class EligibilityItem(
    val id: String? = null,
    @SerializedName("fc_persona")
    val fcPersona: String? = null,
    val title: String? = null,
    val desc: String? = null
)
