/*
 * Wraps the repository's user-roles query as a use case. It forwards the user held in Params and
 * returns the repository's Observable of GetUserRolesResult.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetUserRolesResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetUserRoles @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetUserRolesResult, GetUserRoles.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetUserRolesResult> =
        repository.getUserRoles(params.user)


    /**
     * user is nullable, so Params can be built without a user, and that null is handed to
     * getUserRoles as is.
     */
    data class Params(val user: User?)
}
