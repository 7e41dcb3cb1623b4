/*
 * Maps the strings "YES" and "NO" onto on and off states.
 */
package com.m104.presentation.model

enum class JobSwitchStatus(val value: String) {
    ON("YES"),
    OFF("NO");
    companion object {
        /**
         * Null or unrecognised values default to ON, not OFF.
         */
        fun from(value: String?): JobSwitchStatus = entries.find { it.value == value } ?: ON
    }
}
