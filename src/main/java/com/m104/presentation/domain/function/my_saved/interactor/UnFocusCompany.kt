/*
 * Forwards the user and a list of company numbers to MySavedRepository.unFocusCompany and returns
 * its Observable of SimpleResult as is, with no checks or transformation here.
 */
package com.m104.presentation.domain.function.my_saved.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UnFocusCompany @Inject constructor(
    val repository: MySavedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UnFocusCompany.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return repository.unFocusCompany(
            params.user,
            params.companyNoList
        )
    }

    /**
     * The list form lets several companies go in one call; it reaches the repository exactly as
     * given, empty or not.
     */
    data class Param(
        val user: User,
        val companyNoList: List<String>
    )
}
