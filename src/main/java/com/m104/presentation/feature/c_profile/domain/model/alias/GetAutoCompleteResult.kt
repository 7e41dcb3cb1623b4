/*
 * Gives a concrete result type for a use case that returns a list of autocomplete entries.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry
import com.m104.presentation.model.UseCaseResult

class GetAutoCompleteResult : UseCaseResult<List<AutoCompleteEntry>>()
