/*
 * Cancels a job application. buildUseCaseObservable passes the Params user and job number straight
 * to JobInfoRepository.cancelApplyJob and returns that Observable. The thread executor and
 * post-execution thread are handed to the UseCase base class. Params are built as
 * Params(user).withJobNo(jobNo).
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class CancelApplyJob @Inject constructor(
        repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<CancelApplyJobResult, CancelApplyJob.Params>(threadExecutor, postExecutionThread) {
    private val jobInfoRepository: JobInfoRepository = repository

    override fun buildUseCaseObservable(params: Params): Observable<CancelApplyJobResult> =
            jobInfoRepository.cancelApplyJob(params.user, params.jobNo)

    class Params(val user: User) {
        // Starts empty, so if withJobNo is never called, cancelApplyJob receives an empty job
        // number.
        var jobNo = ""

        // Sets the job number and returns the same instance, so the call can be chained onto the
        // constructor.
        fun withJobNo(jobNo: String): Params {
            this.jobNo = jobNo
            return this
        }
    }
}
