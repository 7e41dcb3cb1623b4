/*
 * Fetches the detail overview of one resume as a use case: buildUseCaseObservable hands the Params
 * user and resume number to ResumeRepository.getResumeDetailOverview, and the base UseCase
 * schedules it on the injected executor and post-execution thread.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeDetailOverviewResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetResumeDetailOverview @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumeDetailOverviewResult, GetResumeDetailOverview.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Observable<GetResumeDetailOverviewResult> =
        repository.getResumeDetailOverview(params.user, params.resumeNo)

    /**
     * The non-null constructor fields mean a resume number is required every time this use case's
     * Params is built.
     */
    data class Params(
        val user: User,
        val resumeNo: String
    )
}
