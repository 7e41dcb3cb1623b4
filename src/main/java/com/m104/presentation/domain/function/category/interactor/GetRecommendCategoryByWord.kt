/*
 * Use case that fetches recommended category names for a search keyword from the category
 * repository. It forwards the user, the recommendation type and the keyword unchanged, and emits a
 * UseCaseResult holding a list of strings.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetRecommendCategoryByWord @Inject constructor(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
                                                     private val repository: CategoryRepository) :
    UseCase<UseCaseResult<List<String>>, GetRecommendCategoryByWord.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UseCaseResult<List<String>>> {
        return repository.getRecommendCategoryByWord(params.user, params.type, params.keyword)
    }

    /**
     * Unlike the mutable Params of GetRecommendCategory, these values are fixed at construction
     * and the user is required rather than nullable.
     */
    data class Params(
        val user: User,
        val type: CategoryRepository.RecommendCategoryType,
        val keyword: String,
    )
}
