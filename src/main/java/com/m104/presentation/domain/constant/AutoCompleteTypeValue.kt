/*
 * Yes/no choices, each carrying the Chinese label used as its text.
 */
package com.m104.presentation.domain.constant

enum class AutoCompleteTypeValue(val text: String) {
    YES("是"),
    NO("否")
}
