/*
 * Maps the three states of a filter option to string codes; only the checked state gets a request
 * key.
 */
package com.m104.presentation.feature.matched.model

enum class MatchPositiveFilterEnum(val value: String) {
    CHECKED("1"),
    UNCHECKED("2"),
    WITHOUT_OPTION("0");

    companion object {
        private const val KEY = "highPr"

        /**
         * As a member extension inside the companion, this is callable only where the companion is
         * in scope. Every constant other than CHECKED gets an empty key.
         */
        fun MatchPositiveFilterEnum.key(): String {
            return when (this) {
                CHECKED -> KEY
                else -> ""
            }
        }
    }
}
