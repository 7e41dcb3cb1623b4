/*
 * Exposes the repository's create-resume data request as a use case: the base UseCase is given the
 * thread executor and post-execution thread, and buildUseCaseObservable forwards the Params user
 * to ResumeRepository.getCreateResumeData.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCreateResumeDataResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCreateResume @Inject constructor(
    val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCreateResumeDataResult, GetCreateResume.Params>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * No caching or mapping happens here; the repository's Observable is returned as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetCreateResumeDataResult> = repository.getCreateResumeData(params.user)

    class Params(val user: User)
}
