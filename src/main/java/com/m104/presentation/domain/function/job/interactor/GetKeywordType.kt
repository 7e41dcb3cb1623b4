/*
 * Builds a reactive lookup of a keyword's type: the caller creates Params with an optional user,
 * sets the keyword with withKeyword, and buildUseCaseObservable forwards both to
 * JobInfoRepository.getKeywordType.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordTypeResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetKeywordType @Inject constructor(
    private val jobInfoRepository: JobInfoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetKeywordTypeResult, GetKeywordType.Params>(threadExecutor, postExecutionThread) {

    class Params(val user: User?) {
        var keyword: String = ""

        /**
         * Turns a null keyword into an empty string, so the repository never receives null. It
         * mutates and returns this same instance so it can be chained after the constructor.
         */
        fun withKeyword(keyword: String?): Params {
            this.keyword = keyword ?: ""
            return this
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<GetKeywordTypeResult> {
        return jobInfoRepository.getKeywordType(
            params.user,
            params.keyword
        )
    }
}
