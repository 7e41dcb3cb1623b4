/*
 * Loads a user's master resume as a use case: buildUseCaseObservable forwards only the Params user
 * to ResumeRepository.getMasterResume, and the base UseCase handles threading through the injected
 * executor and post-execution thread.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetMasterResume @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetMasterResumeResult, GetMasterResume.Params>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * The repository Observable is returned unchanged, with no mapping or caching here.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetMasterResumeResult> = repository.getMasterResume(params.user)

    class Params(val user: User)
}
