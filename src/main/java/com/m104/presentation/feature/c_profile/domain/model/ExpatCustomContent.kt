/*
 * Serializable holder of three strings, each defaulting to empty.
 */
package com.m104.presentation.feature.c_profile.domain.model

import java.io.Serializable

data class ExpatCustomContent(
    val foreignerType: String = "",
    val startTime: String = "",
    val endTime: String = "",
) : Serializable
