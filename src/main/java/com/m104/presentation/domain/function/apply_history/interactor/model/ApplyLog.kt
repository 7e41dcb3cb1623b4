/*
 * Holds one immutable, Java-serializable application log step: its message, an optional type, raw
 * and formatted date text, and a progress status.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

import java.io.Serializable

data class ApplyLog(
        val msg: String,
        val type: ApplyLogType? = null,
        val appearDateRaw: String = "",
        val appearDateFormat: String = "",
        val status: ApplyLogProgressStepStatus = ApplyLogProgressStepStatus.PENDING
) : Serializable
