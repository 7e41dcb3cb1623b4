/*
 * Loads one page of the company browse-user list from OrgBrowseUserRepository. Params carries the
 * user and paging values, and forNextPage derives the request for the following page.
 */
package com.m104.presentation.domain.function.browse_user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.browse_user.interactor.model.GetCompanyBrowseUserListResult
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCompanyBrowseUserList @Inject constructor(
    private val repository: OrgBrowseUserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyBrowseUserListResult, GetCompanyBrowseUserList.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyBrowseUserListResult> {
        // Arguments are positional and both paging values are Int, so swapping pageSize and page
        // would still compile but would request the wrong slice.
        return repository.getCompanyBrowseUserList(
            params.user,
            params.pageSize,
            params.page
        )
    }

    data class Params(
        val user: User,
        val pageSize: Int = 30,
        val page: Int = 1
    ) {
        /**
         * Copies every field and bumps only page. For example, Params(user) at page 1 and size 30
         * becomes page 2 and size 30.
         */
        fun forNextPage(): Params {
            return copy(page = page + 1)
        }
    }
}
