/*
 * Use case that loads a salary configuration from the category repository and emits the
 * repository's GetSalaryConfigurationResult. It forwards a useServerData flag that only the
 * repository interprets.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.interactor.model.GetSalaryConfigurationResult
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetSalaryConfiguration @Inject constructor(private val repository: CategoryRepository, threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread) :
    UseCase<GetSalaryConfigurationResult, GetSalaryConfiguration.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<GetSalaryConfigurationResult> {
        // The arguments go to the repository in the order user, configuration, flag, with no
        // checks or defaults applied here.
        return repository.getSalaryConfiguration(params.user, params.configuration, params.useServerData)
    }

    /**
     * The user is nullable, so a Params can be built without a User. How null is handled is left
     * to the repository.
     */
    data class Params(
        val user: User?,
        val configuration: CategoryRepository.SalaryConfiguration,
        val useServerData: Boolean,
    )
}
