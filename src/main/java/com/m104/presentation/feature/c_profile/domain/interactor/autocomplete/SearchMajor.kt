/*
 * Backs the major-name autocomplete: Params holds the user and the typed keyword, and
 * buildUseCaseObservable hands both to ResumeRepository.getMajorNameAC, returning its
 * SearchMajorResult stream as is, with no trimming or empty-keyword check here.
 */
package com.m104.presentation.feature.c_profile.domain.interactor.autocomplete

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchMajorResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The executors go only to the UseCase base class; only the repository is kept.
 */
class SearchMajor @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : UseCase<SearchMajorResult, SearchMajor.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SearchMajorResult> {
        return repository.getMajorNameAC(params.user, params.keyword)
    }

    data class Params(val user: User, val keyword: String)
}
