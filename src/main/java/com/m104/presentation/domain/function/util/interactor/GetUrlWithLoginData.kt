/*
 * Asks the repository for a page result that carries the user's login data for a given web
 * address, sending the address URL-encoded rather than raw.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import java.net.URLEncoder
import javax.inject.Inject

/**
 * 前往網頁時需多帶入登入資料資訊時使用
 */
class GetUrlWithLoginData @Inject constructor(val repository: UtilRepository,
                                              threadExecutor: ThreadExecutor,
                                              postExecutionThread: PostExecutionThread)
    : UseCase<HtmlDataResult, GetUrlWithLoginData.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult?> = repository.getUrlWithLoginData(params.user,
            params.encodeUrl)

    data class Params(val user: User?,
                      val url: String) {
        // Recomputed on every read. URLEncoder applies form encoding, so "a b/c" becomes
        // "a+b%2Fc". If encoding throws, the stack trace is printed and the unencoded url is sent
        // instead.
        val encodeUrl: String
            get() = try {
                URLEncoder.encode(url, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                url
            }
    }

}
