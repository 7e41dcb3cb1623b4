/*
 * Submits a new order of a resume's recommender entries through
 * ResumeRepository.changeRecommenderOrder. The UseCase base class receives both threading objects,
 * and buildUseCaseObservable supplies the repository's Observable of SimpleResult.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class ChangeRecommenderOrder @Inject constructor(
        private val resumeRepository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult , ChangeRecommenderOrder.Param>(threadExecutor, postExecutionThread) {

    /**
     * All three Param fields go through unchanged, and no error handling is added, so any failure
     * stays in the returned Observable.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return resumeRepository.changeRecommenderOrder(params.user, params.resumeNo, params.sortedList)
    }

    /**
     * resumeNo identifies the resume, and sortedList holds string entries in the order the caller
     * wants kept.
     */
    data class Param(
            val user: User?,
            val resumeNo: String,
            val sortedList: List<String>)
}
