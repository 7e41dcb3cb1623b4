/*
 * Describes one rejected block-list entry: position, raw text, reason, list type.
 */
package com.m104.presentation.domain.model.company_block_list

data class CompanyBlockInvalidData(
    val index: Int,
    val input: String,
    val invalidReason: String,
    val type: CompanyBlockVerificationType,
)
