/*
 * High-reply recommendation modes, each pairing an API code with a remote config string.
 */
package com.m104.presentation.domain.constant

/**
 * 高回覆推薦類型
 */
enum class RecommendHighReplyType(val apiValue: String, val remoteConfigValue: String) {
    DEFAULT("0", "default"),
    NO_HR_SEEK_ACTION("1", "noHrSeekAction");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "noHrSeekAction" maps, while "nohrseekaction"
         * or any unknown value returns DEFAULT instead of null.
         */
        fun getByRemoteConfigValue(value: String): RecommendHighReplyType {
            return values().find { it.remoteConfigValue == value } ?: DEFAULT
        }
    }
}
