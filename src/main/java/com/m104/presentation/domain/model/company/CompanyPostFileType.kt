/*
 * Lists attachment types, each keyed by its raw string value.
 */
package com.m104.presentation.domain.model.company

enum class CompanyPostFileType(val value: String) {

    PIC("PIC"),
    LINK("LINK"),
    LINK_VIDEO("LINK_VIDEO"),
    AUDIO("AUDIO"),
    VIDEO("VIDEO"),
    FILE("FILE");

    companion object {

        fun tran(value: String): CompanyPostFileType {

            // The match is exact and case-sensitive; any unmatched string, such as "MP4", falls
            // back to PIC.
            return values().find { it.value == value } ?: PIC
        }

    }

}
