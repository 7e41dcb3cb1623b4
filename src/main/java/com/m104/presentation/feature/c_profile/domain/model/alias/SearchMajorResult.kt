/*
 * Concrete UseCaseResult whose payload is a list of Major entries.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.model.UseCaseResult

class SearchMajorResult : UseCaseResult<List<Major>>()
