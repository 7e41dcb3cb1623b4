/*
 * Plain value holding an emoji string and a title for one tab.
 */
package com.m104.presentation.domain.model.company

data class SearchCompanyTab(
    val emoji: String,
    val title: String,
)
