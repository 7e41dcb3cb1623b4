/*
 * Fetches a user's no-show list for one NoShowType by forwarding both values to
 * InterviewRepository. The thread executor and post-execution thread go to the base UseCase, and
 * this class only supplies the Observable built from Params.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.NoShowType
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetCompanyContactUserNoShowList @Inject constructor(
        repository: InterviewRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyContactUserNoShowListResult, GetCompanyContactUserNoShowList.Params>(threadExecutor, postExecutionThread) {

    /**
     * Declared as a var, so it could be reassigned, but this class never assigns it again after
     * construction.
     */
    private var mRepository: InterviewRepository = repository

    /**
     * Both params go through unchanged, so any filtering by noShowType happens inside the
     * repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetCompanyContactUserNoShowListResult> {
        return mRepository.getUserNoShowList(params.user, params.noShowType)
    }

    /**
     * Params bundles the caller's input; as a data class it gets value equality over user and
     * noShowType.
     */
    data class Params(
            val user: User,
            val noShowType: NoShowType
    )
}
