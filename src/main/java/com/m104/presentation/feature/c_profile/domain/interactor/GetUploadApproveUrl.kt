/*
 * Obtains an upload-approval URL and credential for a user. buildUseCaseObservable asks
 * ResumeRepository.getUploadApproveUrl for an HtmlDataResult. Each get overload builds Params from
 * the user, calls the inherited execute with an inline observer, and hands payload.url and
 * payload.credential to the caller, either through GetSuccessCallback or through a Kotlin lambda.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class GetUploadApproveUrl @Inject constructor(
    val repository: ResumeRepository?,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<HtmlDataResult, GetUploadApproveUrl.Params>(threadExecutor, postExecutionThread) {
  override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult> {
    return repository!!.getUploadApproveUrl(params.user)
  }

  fun get(user: User?, callback: GetSuccessCallback?) {
    execute(object : DisposableObserver<HtmlDataResult>() {
      override fun onComplete() {}

      override fun onNext(result: HtmlDataResult) {
        // The callback runs only when the result is successful, a callback was given and a payload
        // is present, so with a null callback the request still runs but nothing is delivered.
        if (result.isSuccessful && callback != null && result.payload != null) {
          callback.onSuccess(result.payload.url, result.payload.credential)
        }
      }

      override fun onError(e: Throwable) {}
    },
        Params().forUser(user))
  }

  fun get(user: User?, callback: (String, String) -> Unit) {
    execute(object : DisposableObserver<HtmlDataResult>() {
      override fun onComplete() {}

      override fun onNext(result: HtmlDataResult) {
        // This is the same check without the callback test, since the lambda cannot be null, and
        // url is passed first, credential second.
        if (result.isSuccessful && null != result.payload) {
          callback(result.payload!!.url, result.payload!!.credential)
        }
      }

      override fun onError(e: Throwable) {}
    },
        Params().forUser(user))
  }

  class Params {
    var user: User? = null
    fun forUser(user: User?): Params {
      this.user = user
      return this
    }
  }


  interface GetSuccessCallback {
    fun onSuccess(url: String?, credential: String?)
  }

}
