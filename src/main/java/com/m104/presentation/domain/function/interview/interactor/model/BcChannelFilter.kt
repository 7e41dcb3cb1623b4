/*
 * Pairs each channel filter with its type string, and ALL's type string is empty.
 */
package com.m104.presentation.domain.function.interview.interactor.model

enum class BcChannelFilter(val type: String) {
    ALL(""),
    OFFER("inquire"),
    REJECT("thank"),
    INTERVIEW("interview"),
    REPLY("lastFromB"),
    REPLIED("lastFromC");

    companion object {
        fun findFilter(type: String): BcChannelFilter {
            // An unknown string, such as "x", falls back to ALL.
            return entries.find { it.type == type } ?: ALL
        }
    }
}
