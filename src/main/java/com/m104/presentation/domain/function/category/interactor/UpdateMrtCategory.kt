/*
 * Use case that has the category repository update its MRT category table from a path, emitting a
 * UseCaseResult that carries an Int.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.UseCaseResult

import io.reactivex.Observable

import javax.inject.Inject

class UpdateMrtCategory @Inject constructor(private val repository: CategoryRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
    UseCase<UseCaseResult<Int>, UpdateMrtCategory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UseCaseResult<Int>> {
        return repository.updateMrtCategoryTable(params.path)
    }

    /**
     * The path is the only input and goes to updateMrtCategoryTable unchanged, because this class
     * does not check it.
     */
    data class Params(val path: String)
}
