/*
 * Requests a page of recommended items for a user and a Pref from ResumeRepository. Callers fill a
 * mutable Params through chained setters, each of which returns the same instance.
 * buildUseCaseObservable then reads its fields once and passes them to getResumeRecommendList in
 * the order user, pref, page, page size and page type.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeRecommendDataResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.Pref
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetResumeRecommendData @Inject constructor(
    private val repository: ResumeRepository?,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumeRecommendDataResult, GetResumeRecommendData.Params>(threadExecutor,
    postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetResumeRecommendDataResult> {
        // pref must be set through forPref before execution, because a null pref throws a
        // NullPointerException here, while a null user is passed on as it is.
        return repository!!.getResumeRecommendList(params.user, params.pref!!, params.recommendedPage, params.recommendedPageSize, params.recommendedPageType)
    }

    /**
     * The defaults are page 1, size 40 and type 0, so Params().forPref(p).recommendedPage(3) asks
     * for page 3 of 40 items with type 0.
     */
    class Params {
        var pref: Pref? = null
        var recommendedPageType: Int = 0
        var user: User? = null
        var recommendedPage: Int = 1
        var recommendedPageSize: Int = 40

        fun user(user: User?): Params {
            this.user = user
            return this
        }

        fun recommendedPage(page: Int): Params {
            this.recommendedPage = page
            return this
        }

        fun recommendedPageSize(pageSize: Int): Params {
            this.recommendedPageSize = pageSize
            return this
        }

        fun recommendedPageType(pageType: Int): Params {
            this.recommendedPageType = pageType
            return this
        }

        fun forPref(pref: Pref?): Params {
            this.pref = pref
            return this
        }

        /**
         * Returns this unchanged and keeps every default.
         */
        fun emptyParam(): Params {
            return this
        }
    }
}
