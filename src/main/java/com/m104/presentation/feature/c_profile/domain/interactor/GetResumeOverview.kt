/*
 * Wraps ResumeRepository.getResumeOverview as a UseCase. The caller puts a User in Params, and
 * buildUseCaseObservable passes it to the repository and returns the repository's Observable
 * unchanged. The thread executor and post-execution thread are only forwarded to the UseCase base
 * class.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetResumeOverview @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumeOverviewResult, GetResumeOverview.Params>(threadExecutor,
    postExecutionThread) {

  override fun buildUseCaseObservable(params: Params): Observable<GetResumeOverviewResult> {
    return repository.getResumeOverview(params.user)
  }

  /**
   * Params holds only the user, and as a data class two Params with equal users compare equal.
   */
  data class Params(val user: User)
}
