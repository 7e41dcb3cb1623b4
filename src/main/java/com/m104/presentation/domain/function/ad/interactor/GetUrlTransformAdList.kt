/*
 * Asks AdRepository.urlTransformAd to turn a URL, an ad ID and an ad source into a GetAdListResult
 * stream. Unlike the other ad use cases, its Params is a mutable builder based on BaseQueryParam.
 * Callers chain forUser, url, adID and adSource, and buildUseCaseObservable then reads the stored
 * values.
 */
package com.m104.presentation.domain.function.ad.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetUrlTransformAdList @Inject constructor(
    private val repository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetAdListResult, GetUrlTransformAdList.Params> (threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetAdListResult> {
        return repository.urlTransformAd(params.user, params.url, params.adID, params.adSource)
    }

    /**
     * Any setter that is never called leaves its field null, and urlTransformAd receives that
     * null.
     */
    class Params : BaseQueryParam() {
        /**
         * Because of the private setter, only url() can assign this field, whereas adSource can
         * also be assigned directly.
         */
        var url: String? = null
            private set
        internal var adID: String? = null
        var adSource: String? = null

        /**
         * Passes the user to the inherited user method and returns this, so calls can be chained
         * the same way as the setters below.
         */
        fun forUser(user: User?): Params {
            this.user(user)
            return this
        }

        fun url(url: String): Params {
            this.url = url
            return this
        }

        fun adID(adID: String): Params {
            this.adID = adID
            return this
        }

        fun adSource(adSource: String): Params {
            this.adSource = adSource
            return this
        }
    }
}
