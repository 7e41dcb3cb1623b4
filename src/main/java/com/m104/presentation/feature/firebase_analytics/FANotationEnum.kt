/*
 * Three notation styles with format patterns; only Infix adds square brackets.
 */
package com.m104.presentation.feature.firebase_analytics

enum class FANotationEnum(val formatPattern: String) {
    Prefix("%s"),
    Infix("[%s]"),
    Postfix("%s")
}
