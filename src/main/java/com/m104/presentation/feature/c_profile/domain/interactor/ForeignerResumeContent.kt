/*
 * Fetches a foreigner resume's custom content from a caller-supplied URL and emits it as a list of
 * EligibilityItem. It uses the ResumeRepository from the domain.function.resume package, not the
 * c_profile one that the neighbouring use cases use.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.resume.repository.ResumeRepository
import com.m104.presentation.domain.model.foreigner.EligibilityItem
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor

import io.reactivex.Observable

import javax.inject.Inject

class ForeignerResumeContent @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<List<EligibilityItem>, String>(threadExecutor, postExecutionThread) {

    /**
     * The URL is the whole parameter and is forwarded unchecked; the repository's stream is
     * returned as is.
     */
    override fun buildUseCaseObservable(url: String): Observable<List<EligibilityItem>> {
        return repository.downloadForeignerCustomContent(url)
    }
}
