/*
 * Reports a click on a job in a company's job list to the repository, along with the job's
 * position, the list's sort settings and its total count. track passes the given Params straight
 * to execute with an observer whose callbacks are empty, so results and errors are discarded.
 * buildUseCaseObservable flattens Params into the repository's positional arguments.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class TrackClickedCompanyListJob @Inject constructor(
        private val repository: UtilRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackClickedCompanyListJob.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // The arguments are positional, so their order must match trackClickCompanyJob's parameter
        // list. The order value and the sort value are both derived from orderType here rather
        // than stored as separate fields in Params.
        return repository.trackClickCompanyJob(
                params.user,
                params.jobSource,
                params.jobNo,
                params.companyNo,
                params.index,
                params.orderType.order,
                params.orderType.sort.sort(),
                params.jobTotalCount
        )
    }

    fun track(params: Params) {
        execute(object : DisposableObserver<SimpleResult>() {
            override fun onNext(t: SimpleResult) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, params)
    }

    data class Params(
            val user: User?,
            val jobSource: String,
            val jobNo: String,
            val companyNo: String,
            val index: Int,
            val orderType: CompanyJobsSortType,
            val jobTotalCount: Int
    )
}
