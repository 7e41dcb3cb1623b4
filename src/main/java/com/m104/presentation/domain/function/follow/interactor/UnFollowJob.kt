/*
 * Reverses FollowJob by forwarding the user, company number and job number from Param to
 * FollowRepository.unFollowJob. It emits the same SimpleResult type, with both executors passed to
 * the UseCase base.
 */
package com.m104.presentation.domain.function.follow.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.follow.repository.FollowRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class UnFollowJob @Inject constructor(val repository: FollowRepository,
                                      threadExecutor:ThreadExecutor,
                                      postExecutionThread:PostExecutionThread): UseCase<SimpleResult, UnFollowJob.Param>(threadExecutor,postExecutionThread) {
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> = repository.unFollowJob(params.user,params.companyNo,params.jobNo)


    /**
     * Has the same fields as FollowJob.Param, but the two are separate types, so one cannot be
     * passed where the other is expected.
     */
    data class Param(val user: User,val companyNo:String,val jobNo:String)
}
