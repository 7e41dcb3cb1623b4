/*
 * Forwards a focus-status change for one company to MySavedRepository.updateFocusCompanyStatus,
 * passing the user, the company number, a request body and a source tag, and returns its
 * Observable of SimpleResult unchanged.
 */
package com.m104.presentation.domain.function.my_saved.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UpdateFocusCompanyStatus @Inject constructor(
    val repository: MySavedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateFocusCompanyStatus.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return repository.updateFocusCompanyStatus(
            params.user,
            params.companyNo,
            params.body,
            params.source
        )
    }

    /**
     * Callers may omit source and get its default; user, companyNo and body are required and go to
     * the repository as given.
     */
    data class Param(
        val user: User,
        val companyNo: String,
        val body: UpdateFocusCompanyStatusRequestBody,
        val source: String = ""
    )
}
