/*
 * Asks the user profile repository whether the user's company block list is valid. The
 * repository's observable is returned directly. The base UseCase is given the thread executor and
 * post-execution thread. The user may be null and is passed through without a check.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListIsValidResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyBlockListIsValid @Inject constructor(
        private val userProfileRepository: UserProfileRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyBlockListIsValidResult, GetCompanyBlockListIsValid.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<GetCompanyBlockListIsValidResult> {
        return userProfileRepository.getCompanyBlockListIsValid(params.user)
    }

    /**
     * Holds only the optional user forwarded to the repository.
     */
    data class Param(
            val user: User?
    )
}
