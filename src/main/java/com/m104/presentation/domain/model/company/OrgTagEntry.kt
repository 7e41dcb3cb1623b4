/*
 * Plain value pairing an orgNo string with its orgName.
 */
package com.m104.presentation.domain.model.company

data class OrgTagEntry(
    val orgNo: String,
    val orgName: String,
)
