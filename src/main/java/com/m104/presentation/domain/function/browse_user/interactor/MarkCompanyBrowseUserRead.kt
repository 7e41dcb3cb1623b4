/*
 * Marks a batch of company browse-user items as read for a user, rejecting an empty batch before
 * it reaches OrgBrowseUserRepository.
 */
package com.m104.presentation.domain.function.browse_user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class MarkCompanyBrowseUserRead @Inject constructor(
    private val repository: OrgBrowseUserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, MarkCompanyBrowseUserRead.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // Returns an error Observable instead of throwing. An empty list therefore reaches the
        // subscriber's onError as an IllegalArgumentException, and the repository is never called.
        if (params.list.isEmpty()) return Observable.error(IllegalArgumentException("Items to mark cannot be empty"))
        return repository.markCompanyBrowseUserItemRead(
            params.user,
            params.list
        )
    }

    /**
     * list holds whole CompanyBrowseUserData items rather than ids, and it must contain at least
     * one.
     */
    data class Params(
        val user: User,
        val list: List<CompanyBrowseUserData>
    )
}
