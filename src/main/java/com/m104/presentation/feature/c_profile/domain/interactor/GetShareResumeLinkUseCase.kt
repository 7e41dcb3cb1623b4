/*
 * Asks ResumeRepository.getShareResumeLink for a share link to one resume and returns the
 * repository's Observable without change. The resume is identified by the user and a resume number
 * taken from Params.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShareResumeLinkResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetShareResumeLinkUseCase @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetShareResumeLinkResult, GetShareResumeLinkUseCase.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<GetShareResumeLinkResult> {
        return repository.getShareResumeLink(params.user, params.resumeNo)
    }

    /**
     * Both fields are required, and resumeNo is passed on as a String without parsing, so any
     * value the caller gives reaches the repository.
     */
    data class Params(
            val user: User,
            val resumeNo: String
    )
}
