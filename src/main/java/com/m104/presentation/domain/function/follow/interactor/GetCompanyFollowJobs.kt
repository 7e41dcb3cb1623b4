/*
 * Fetches a page of followed jobs for one company by forwarding Params to
 * FollowRepository.getCompanyFollowJobs. Params holds the paging state and can step itself
 * forward.
 */
package com.m104.presentation.domain.function.follow.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsResult
import com.m104.presentation.domain.function.follow.repository.FollowRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCompanyFollowJobs @Inject constructor(val repository: FollowRepository,
                                               threadExecutor: ThreadExecutor,
                                               postExecutionThread: PostExecutionThread) : UseCase<GetCompanyFollowJobsResult,GetCompanyFollowJobs.Params>(threadExecutor,postExecutionThread) {

  /**
   * Note the argument order: pageSize is passed before page.
   */
  override fun buildUseCaseObservable(params: GetCompanyFollowJobs.Params): Observable<GetCompanyFollowJobsResult> = repository.getCompanyFollowJobs(params.user,params.companyNo,params.pageSize,params.page)

  /**
   * By default this fetches the first page of 20 items.
   */
  data class Params(val user: User, val companyNo:String, val pageSize:Int = 20, val page:Int = 1) {
    // Returns a copy with only page raised by one, so page 1 becomes 2 while user, companyNo and
    // pageSize stay the same. The original Params is left unchanged.
    fun getNextPage():Params = copy(page = page + 1)
  }
}
