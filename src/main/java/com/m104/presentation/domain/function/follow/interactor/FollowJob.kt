/*
 * Follows a job by wrapping FollowRepository.followJob. It takes the user, company number and job
 * number from its Param and passes both executors to the UseCase base.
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

class FollowJob @Inject constructor(val repository: FollowRepository,
                                    threadExecutor:ThreadExecutor,
                                    postExecutionThread:PostExecutionThread
                                    ): UseCase<SimpleResult, FollowJob.Param>(threadExecutor,postExecutionThread) {

    /**
     * Nothing is cached here, so every call makes a new repository.followJob call with the current
     * params.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> = repository.followJob(params.user,params.companyNo,params.jobNo)

    data class Param(val user: User,val companyNo:String,val jobNo:String)
}
