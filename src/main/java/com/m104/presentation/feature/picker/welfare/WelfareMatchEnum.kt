/*
 * Maps the match-mode codes stored in filter maps to named cases; fromValue falls back to DEFAULT
 * for an unknown code.
 */
package com.m104.presentation.feature.picker.welfare

enum class WelfareMatchEnum(val value: String) {
    DEFAULT(""),
    MATCH_ANY("2"),
    MATCH_ALL("1"),
    ;

    companion object {
        fun fromValue(value: String): WelfareMatchEnum {
            return WelfareMatchEnum.entries.find { it.value == value } ?: DEFAULT
        }
    }
}
