/*
 * Updates a badge's read state through the repository, using a Params object that is filled in by
 * chained setters. Params starts with only the user. withReadType and withReadTime each set one
 * field and return the same instance, so they can be chained before the params are handed to the
 * inherited execution.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.UpdateBadgeType
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UpdateBadgeUseCase
@Inject constructor(
    val repository: UserProfileRepository?,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?
) : UseCase<SimpleResult, UpdateBadgeUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // The repository is nullable, and the !! makes building the observable throw
        // NullPointerException when it was injected as null.
        return repository!!.updateBadge(params.user, params.badgeType, params.readTime)
    }

    class Params(val user: User) {
        var badgeType: UpdateBadgeType? = null
        /**
         * If neither setter is called, badgeType stays null and readTime stays an empty string,
         * and these defaults go to the repository as they are.
         */
        var readTime: String? = ""

        fun withReadType(badgeType: UpdateBadgeType): Params {
            this.badgeType = badgeType
            return this
        }

        fun withReadTime(readTime: String): Params {
            this.readTime = readTime
            return this
        }
    }
}
