/*
 * Stand-in for Microsoft Clarity's LogLevel (com.microsoft.clarity:clarity, not served).
 */
package com.microsoft.clarity.models

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    None
}
