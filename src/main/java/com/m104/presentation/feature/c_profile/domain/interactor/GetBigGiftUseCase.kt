/*
 * Turns a big-gift list request into a use case: the base UseCase receives the executor and
 * post-execution thread, and buildUseCaseObservable passes the Params user and resume number to
 * ResumeRepository.getBigGiftList.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.GetBigGiftV2Result
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetBigGiftUseCase @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?
) : UseCase<GetBigGiftV2Result, GetBigGiftUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBigGiftV2Result> {
        return repository.getBigGiftList(params.user, params.resumeNo)
    }

    class Params(val user: User) {
        var resumeNo: String? = null
        fun withResumeNo(resumeNo: String?): Params {
            // A null argument is stored as an empty string, so resumeNo stays null only when
            // withResumeNo is never called.
            this.resumeNo = resumeNo ?: ""
            return this
        }
    }
}
