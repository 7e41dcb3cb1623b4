/*
 * Maps keyword sources, User or AutoComplete, to their string codes.
 */
package com.m104.presentation.feature.search.result

enum class KwsSource(val value: String) {
    User("1"),
    AutoComplete("2")
}
