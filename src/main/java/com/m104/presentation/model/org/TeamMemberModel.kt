/*
 * Holds a team member's id, name, position, profile image URL and profile link.
 */
package com.m104.presentation.model.org

data class TeamMemberModel(
    val pid: String,
    val name: String,
    val position: String,
    val profileImageUrl: String,
    val profileLink: String
) {
    companion object {
        /**
         * Builds a placeholder member with every field set to an empty string.
         */
        fun empty() = TeamMemberModel(
            pid = "",
            name = "",
            position = "",
            profileImageUrl = "",
            profileLink = ""
        )
    }
}
