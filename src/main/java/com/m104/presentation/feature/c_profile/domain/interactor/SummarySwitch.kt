/*
 * Reads and changes a resume's summary switch through ResumeRepository, as two injectable use
 * cases that share one Params class. Get forwards user and resumeNo, while Update also forwards
 * type. Both return the repository Observable unchanged and pass the executors to the UseCase
 * superclass.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class SummarySwitch {

    class Get @Inject constructor(
            var repository: ResumeRepository?,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread
    ) : UseCase<GetSummarySwitchResult, SummarySwitch.Params>(threadExecutor, postExecutionThread) {

        /**
         * repository is a nullable var, so the !! throws a NullPointerException here if it has
         * been set to null after injection; the same holds in Update.
         */
        override fun buildUseCaseObservable(params: Params): Observable<GetSummarySwitchResult> {
            return repository!!.getSummarySwitch(params.user, params.resumeNo)
        }

    }

    class Update @Inject constructor(
        var repository: ResumeRepository?,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, SummarySwitch.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            return repository!!.updateSummarySwitch(params.user, params.resumeNo, params.type)
        }

    }

    /**
     * Mutable and shared by both use cases; Get ignores type, and resumeNo and type default to
     * empty strings when not given.
     */
    class Params(var user: User?, var resumeNo: String="", var type: String="")

}
