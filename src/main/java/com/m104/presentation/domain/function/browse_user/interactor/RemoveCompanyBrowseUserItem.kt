/*
 * Removes company browse-user items through OrgBrowseUserRepository after checking that the
 * request names at least one company and at least one view or match entry.
 */
package com.m104.presentation.domain.function.browse_user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class RemoveCompanyBrowseUserItem @Inject constructor(
    private val repository: OrgBrowseUserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, RemoveCompanyBrowseUserItem.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // Fails when companyNoList is empty or when both other lists are empty. For example,
        // companies [a] with view [] and match [x] passes, while view [] with match [] fails,
        // reported through onError.
        if (params.companyNoList.isEmpty() || params.viewList.size + params.matchList.size == 0) return Observable.error(IllegalArgumentException("orgNoList cannot be empty or viewList and matchList cannot be both empty"))
        return repository.removeCompanyBrowseUserItems(
            params.user,
            params.companyNoList,
            params.viewList,
            params.matchList
        )
    }

    /**
     * matchList is declared before viewList, but the repository call passes viewList first, so
     * build this with named arguments.
     */
    data class Params(
        val user: User,
        val companyNoList: List<String>,
        val matchList: List<String>,
        val viewList: List<String>
    )
}
