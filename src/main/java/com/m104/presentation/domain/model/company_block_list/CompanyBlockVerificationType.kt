/*
 * Maps the two block-list kinds to the exact strings used by the API.
 */
package com.m104.presentation.domain.model.company_block_list

enum class CompanyBlockVerificationType(val apiValue: String) {
    KEYWORD_LIST("KEYWORD_LIST"),
    INVOICE_LIST("INVOICE_LIST"),
    ;
    companion object {
        // Unknown API values fall back to KEYWORD_LIST
        @JvmStatic
        fun getByApiValue(apiValue: String) =
            values().firstOrNull { it.apiValue == apiValue } ?: KEYWORD_LIST
    }
}
