/*
 * Pairs a Company list with a separate custNo list; nothing here ties their sizes or order
 * together.
 */
package com.m104.presentation.domain.model.company

import com.m104.presentation.domain.model.Company

data class RecommendsCompanyArea(
    val companyList: List<Company>,
    val custNo: List<String>,
)
