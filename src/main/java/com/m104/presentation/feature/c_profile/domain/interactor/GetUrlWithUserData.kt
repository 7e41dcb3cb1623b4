/*
 * Asks ResumeRepository.getUrlWithUserData to combine a user with a URL and emits the resulting
 * String. Params takes the user in its constructor and the URL through the chained forUrl, and url
 * stays empty if forUrl is never called.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import java.net.URLEncoder
import javax.inject.Inject

class GetUrlWithUserData @Inject constructor(
    val repository: ResumeRepository?,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<String, GetUrlWithUserData.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return repository!!.getUrlWithUserData(params.user, params.url)
    }

    class Params(val user: User) {
        var url: String = ""
        fun forUrl(url: String): Params {
            this.url = url
            return this
        }

        /**
         * URL-encodes url as UTF-8 form data, so "a b&c" becomes "a+b%26c", and on any exception
         * it prints the stack trace and returns url unencoded.
         */
        val encodeUrl: String
            get() {
                return try {
                    URLEncoder.encode(url, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                    url
                }
            }
    }
}
