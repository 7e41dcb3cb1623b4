/*
 * Requests a user's personal message list from UtilRepository. Params can only be created through
 * active, which wraps the user. track builds those params and starts the request with an observer
 * whose callbacks are all empty. The list is therefore fetched, but nothing here reads the result
 * or reacts to an error.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessagesResult
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class GetPersonalMessageList @Inject constructor(
    var repository: UtilRepository?,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?)
    : UseCase<PersonalMessagesResult, GetPersonalMessageList.Params>(threadExecutor, postExecutionThread) {

    class Params private constructor(val user: User?) {
        companion object {
            @JvmStatic
            fun active(user: User?): Params {
                return Params(
                    user = user)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<PersonalMessagesResult> {
        // The nullable repository is unwrapped with !!, so a null injection throws when the
        // request is built.
        return repository!!.getPersonalMessageList(params.user)
    }

    /**
     * TODO: 尚未處理結果.
     */
    fun track(user: User?) {

        execute(object: DisposableObserver<PersonalMessagesResult>() {
            override fun onError(e: Throwable) {
            }

            override fun onNext(s: PersonalMessagesResult) {
            }

            override fun onComplete() {
            }
        }, Params.active(user = user))
    }
}
