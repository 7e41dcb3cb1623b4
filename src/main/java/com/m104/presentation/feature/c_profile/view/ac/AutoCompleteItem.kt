/*
 * One list row: a result entry paired with the search type and the keyword that produced it.
 */
package com.m104.presentation.feature.c_profile.view.ac

import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry

data class AutoCompleteItem(
    val autoCompleteSearchType: AutoCompleteActivity.AutoCompleteSearchType,
    val entry: AutoCompleteEntry,
    val keyword: String
)
