/*
 * Use case that asks the category repository for the majors of one school, identified by schoolId.
 * It emits the repository's GetSchoolMajorsResult without changing it.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.interactor.model.GetSchoolMajorsResult
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetSchoolMajors @Inject constructor(private val repository: CategoryRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
    UseCase<GetSchoolMajorsResult, GetSchoolMajors.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetSchoolMajorsResult> {
        return repository.getSchoolMajors(params.user, params.schoolId)
    }

    /**
     * The user is nullable, and schoolId is passed on without validation, so an empty ID reaches
     * the repository unchanged. Any checking has to happen there.
     */
    data class Params(
        val user: User?,
        val schoolId: String,
    )
}
