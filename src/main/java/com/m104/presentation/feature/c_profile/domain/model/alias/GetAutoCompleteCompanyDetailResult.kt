/*
 * Names a use-case result that carries a list of autocomplete company detail entries, so callers
 * can refer to one concrete type.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteCompanyDetailEntry
import com.m104.presentation.model.UseCaseResult

class GetAutoCompleteCompanyDetailResult : UseCaseResult<List<AutoCompleteCompanyDetailEntry>>()
