/*
 * Saves a resume's visibility and consent settings by passing every Params field, in declared
 * order, to repository.updateResumeSetting and returning its Observable of SimpleResult. Params
 * bundles the open status, the resume number, four integer states, the completed resumes and the
 * contact setting status. This lets the use case run with the single argument the UseCase base
 * class expects.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.ResumeBaseModel
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UpdateResumeSetting
@Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateResumeSetting.Params>(threadExecutor, postExecutionThread) {

    // As a data class, Params instances with equal fields compare equal, and copy() can change one
    // state while keeping the others.
    data class Params(
        val user: User,
        val openStatus: ResumeOpenStatus,
        val resumeNo: String,
        val newInsuranceState: Int,
        val newMarketingState: Int,
        val newFuneralState: Int,
        val newJobJournalState: Int,
        val completedResumes: List<ResumeBaseModel>,
        val resumeContactSettingStatus: ResumeContactSettingStatus
    )

    // Arguments are positional and four of them are Int, so swapping newMarketingState and
    // newFuneralState would still compile; keep this order matched to the repository signature.
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateResumeSetting(
            params.user,
            params.openStatus,
            params.resumeNo,
            params.newInsuranceState,
            params.newMarketingState,
            params.newFuneralState,
            params.newJobJournalState,
            params.completedResumes,
            params.resumeContactSettingStatus
        )
    }
}
