/*
 * Turns job category IDs into a pair of strings using the search filter options use case.
 */
package com.m104.presentation.domain.function.category

import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.extension.getJobCategory

import io.reactivex.Observable

import javax.inject.Inject

class GetJobCategory @Inject constructor(private val categoryUseCase: GetSearchFilterOptionsByKey) {
    fun getJobCategory(jobCatIds: List<String>): Observable<Pair<String, String>> = jobCatIds
        .takeIf { it.isNotEmpty() }
        ?.let { ids -> categoryUseCase.getJobCategory(ids) } ?: Observable.just(Pair("", ""))
}
