/*
 * Fetches the followed-jobs count result for one company. The use case forwards the user and
 * company number from Param to FollowRepository.getCompanyFollowJobsCount and hands both executors
 * to the UseCase base.
 */
package com.m104.presentation.domain.function.follow.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.follow.repository.FollowRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCompanyFollowJobsCount @Inject constructor(val repository: FollowRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread) : UseCase<GetCompanyFollowJobsCountResult,GetCompanyFollowJobsCount.Param>(threadExecutor,postExecutionThread) {
  /**
   * Unlike GetCompanyFollowJobs, no paging arguments are sent; only user and companyNo reach the
   * repository.
   */
  override fun buildUseCaseObservable(params: Param): Observable<GetCompanyFollowJobsCountResult> = repository.getCompanyFollowJobsCount(params.user,params.companyNo)

  data class Param(val user: User,val companyNo:String)
}
