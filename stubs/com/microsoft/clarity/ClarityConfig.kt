/*
 * Stand-in for Microsoft Clarity's ClarityConfig (not served): the project to record for and how
 * much the SDK logs.
 */
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.Info
)
