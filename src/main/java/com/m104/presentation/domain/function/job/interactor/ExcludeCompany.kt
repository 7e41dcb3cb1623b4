/*
 * Four use cases that change a user's company exclusion list through JobInfoRepository: add one
 * company, add one while also sending industry and job source, remove one, or remove all. Each
 * nests its own Params and builds its observable by forwarding those fields straight to a single
 * repository call. The executors are only handed on to UseCase. Checks on input and ordering
 * between calls are left to the caller and the repository.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

object ExcludeCompany {
    const val MAX_ENTRY = 20

    /**
     * Sends companyNo to addOrgFilter exactly as given; nothing here rejects an empty or repeated
     * number.
     */
    class Add @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Add.Params>(threadExecutor, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.addOrgFilter(params.user, params.companyNo)

        /**
         * user is nullable and is passed on unchanged, so the repository decides what a null user
         * means.
         */
        data class Params(
            val user: User?,
            val companyNo: String
        )
    }

    /**
     * Works like Add but calls addOrgFilterTraceLog, which also receives industryNo and jobSource
     * in the order shown.
     */
    class AddAndTraceIndustry @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, AddAndTraceIndustry.Params>(threadExecutor, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.addOrgFilterTraceLog(
                params.user,
                params.companyNo,
                params.industryNo,
                params.jobSource
            )

        data class Params(
            val user: User?,
            val companyNo: String,
            val industryNo: String,
            val jobSource: String
        )
    }

    /**
     * Takes only the user, so one call clears every entry at once instead of naming a company.
     */
    class RemoveAll @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, RemoveAll.Params>(threadExecutor, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.removeAllOrgFilter(params.user)

        data class Params(
            val user: User?
        )
    }

    /**
     * Mirrors Add, calling removeOrgFilter with the same user and companyNo pair.
     */
    class Remove @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Remove.Params>(threadExecutor, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.removeOrgFilter(params.user, params.companyNo)

        data class Params(
            val user: User?,
            val companyNo: String
        )
    }
}
