/*
 * Climbs two levels up a search-filter hierarchy on the io scheduler. The given keys are looked
 * up, then their parent ids, then those parents' parent ids. Each lookup is nested in the previous
 * one's flatMap, so the emitted pair uses the results of all three.
 */
package com.m104.presentation.extension

import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

fun GetSearchFilterOptionsByKey.getJobCategory(list: List<String>): Observable<Pair<String, String>> {
    return getObservable(GetSearchFilterOptionsByKey.Params.forKeys(list))
        .subscribeOn(Schedulers.io())
        .flatMap { searchFilter ->
            getObservable(GetSearchFilterOptionsByKey.Params.forKeys(searchFilter.map { it.parentId.toString() }))
                .flatMap { parentSearchFilters ->
                    getObservable(GetSearchFilterOptionsByKey.Params.forKeys(parentSearchFilters.map { it.parentId.toString() }))
                        .map { finalSearchFilters ->
                            val category = parentSearchFilters.joinToString("_") { it.description }
                            // The first value joins the parents' descriptions with underscores and
                            // the second joins the grandparents' descriptions; an empty level
                            // gives an empty string.
                            val occupationInd = finalSearchFilters.joinToString("_") { it.description }
                            Pair(category, occupationInd)
                        }
                }
        }
}
