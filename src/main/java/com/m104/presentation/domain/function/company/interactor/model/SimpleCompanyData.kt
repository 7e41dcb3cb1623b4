/*
 * Immutable company number and name pair, compared by value.
 */
package com.m104.presentation.domain.function.company.interactor.model

data class SimpleCompanyData(
    val companyNo: String,
    val companyName: String
)
