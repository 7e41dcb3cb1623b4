/*
 * Turns the switchType URI parameter into an environment; an unknown or empty value becomes
 * PRODUCTION instead of failing.
 */
package com.m104.presentation.feature.switchdomain

enum class EnvSwitchType(val value: String) {
    LAB("3"),
    STAGING("2"),
    PRODUCTION("1");

    companion object {
        @JvmStatic
        fun getFromValue(value: String): EnvSwitchType {
            return entries.firstOrNull { it.value == value } ?: PRODUCTION
        }
    }
}
