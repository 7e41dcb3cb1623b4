/*
 * Wraps the AI resume upload as a UseCase: Param bundles the user, the resume name, the uploaded
 * file's name and body, and a TranslateResumeType, and buildUseCaseObservable passes them to
 * ResumeRepository.uploadAiResume, returning its UploadAiResumeResult stream unchanged.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.TranslateResumeType
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class UploadAiResume @Inject constructor(
    private val resumeRepository: ResumeRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : UseCase<UploadAiResumeResult, UploadAiResume.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<UploadAiResumeResult> {
        // The repository takes translateResumeType before fileName, the reverse of Param's field
        // order, so keep these positional arguments aligned if either signature changes.
        return resumeRepository.uploadAiResume(
            params.user, params.resumeName, params.translateResumeType, params.fileName, params.file
        )
    }

    data class Param(
        val user: User?, val resumeName: String, val fileName: String, val translateResumeType: TranslateResumeType,
        val file: RequestBody
    )
}
