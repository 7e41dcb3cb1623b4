/*
 * Defines the chat channel types, each with its API string, socket string and job-source tag, and
 * converts either string back to a type.
 */
package com.m104.presentation.domain.model.companynotifyuser

enum class CompanyNotifyUserChannelType(val apiValue: String, val socketValue: String, val jobSource: String) {
    ALL("", "", "m_chat_all_n"),
    EXCLUSIVE("exclusive", "1", "m_chat_exclusive_n"),
    GENERAL("general", "0", "m_chat_general_n");

    companion object {
        /**
         * An empty string matches ALL; any other unmatched value, such as "other", falls back to
         * EXCLUSIVE.
         */
        fun getByApiValue(apiValue: String): CompanyNotifyUserChannelType {
            return values().firstOrNull { it.apiValue == apiValue } ?: EXCLUSIVE
        }

        fun getBySocketValue(socketValue: String): CompanyNotifyUserChannelType {
            return values().firstOrNull { it.socketValue == socketValue } ?: EXCLUSIVE
        }
    }

    /**
     * Swaps EXCLUSIVE and GENERAL, and leaves ALL unchanged.
     */
    fun changeType(): CompanyNotifyUserChannelType {
        return when (this) {
            EXCLUSIVE -> GENERAL
            GENERAL -> EXCLUSIVE
            ALL -> ALL
        }
    }
}
