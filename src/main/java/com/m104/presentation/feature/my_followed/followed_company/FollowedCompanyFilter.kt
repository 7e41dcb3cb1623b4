/*
 * Maps a filter type string to its enum constant, and falls back to ALL when no type matches.
 */
package com.m104.presentation.feature.my_followed.followed_company

enum class FollowedCompanyFilter(val type: String) {
    ALL("all"),
    OFF("off");

    companion object {
        fun findFilter(type: String): FollowedCompanyFilter {
            var result = ALL
            // "off" gives OFF, and "x" keeps ALL.
            for (value in FollowedCompanyFilter.values()) {
                if (value.type == type) {
                    result = value
                }
            }
            return result
        }
    }
}
