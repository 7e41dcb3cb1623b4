/*
 * Builds a popular-conditions search for the base UseCase, which is given the thread executor and
 * post-execution thread. The repository's observable is returned directly, with no mapping of its
 * result.
 */
package com.m104.presentation.domain.function.search.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult
import com.m104.presentation.domain.function.search.repository.SearchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class SearchByPopularConditions @Inject constructor(
        private val repository: SearchRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SearchPopularConditionsResult, SearchByPopularConditions.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SearchPopularConditionsResult> {
        // The ids go to the repository as one comma-joined string, so [3, 7, 12] becomes "3,7,12"
        // and an empty list becomes an empty string. An empty job source is sent as null rather
        // than as an empty string.
        val saveText = params.conditions.joinToString(",")
        return repository.searchByPopularConditions(params.user, saveText ,params.jobSource.ifEmpty { null })
    }

    data class Params(
            val user: User?,
            val conditions: List<Int>,
            val jobSource: String
    )

}
