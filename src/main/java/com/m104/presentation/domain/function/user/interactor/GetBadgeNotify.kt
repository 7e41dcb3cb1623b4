/*
 * Reads badge counts from two repository streams and merges them into one GetBadgeNotifyResult.
 * combineLatest emits nothing until both streams have emitted. After that it emits again on every
 * later emission from either stream, pairing the newest value of each. Only the first stream
 * supplies the counts. The second stream only decides whether the merged result counts as failed.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetBadgeNotifyResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.domain.model.Pref
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetBadgeNotify @Inject constructor(
        private val repository: UserProfileRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetBadgeNotifyResult, GetBadgeNotify.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBadgeNotifyResult> {
        val calledSubmitted = repository.getBadgeNotify(params.pref, params.user)
        val commonApply = repository.getBadgeNotifyForMatch(params.user)
        return Observable.combineLatest(calledSubmitted, commonApply, BiFunction { cs, ca ->
            return@BiFunction GetBadgeNotifyResult().apply {
                // The result fails only when both calls failed, so one successful call is enough
                // to mark it OK. On failure the first call's error is copied, or a default
                // ErrorModel is used when it has none.
                if (!cs.isSuccessful && !ca.isSuccessful) {
                    setFail()
                    error = cs.error?.copy() ?: ErrorModel()
                    return@apply
                }
                setOK()
                // Counts always come from the first stream. When it has no payload, for example
                // when it failed but the second call succeeded, Data.empty() is used instead.
                payload = cs.payload?.run {
                    GetBadgeNotifyResult.Data(
                            mobileCall = mobileCall,
                            bcExclusive = bcExclusive,
                            bcGeneral = bcGeneral,
                            browsed = browsed,
                            subscribed = subscribed,
                            matched = matched,
                            recommend = recommend,
                            appointment = appointment,
                            resumeClinic = resumeClinic,
                            noShow = noShow
                    )
                } ?: GetBadgeNotifyResult.Data.empty()
            }
        })
    }

    data class Params(
            val pref: Pref,
            val user: User
    )
}
