/*
 * Use case that asks the category repository for recommended categories. Callers build Params with
 * from(path) and can chain recommendType. The observable built from them passes the id and the
 * type straight to the repository.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.interactor.model.CategoryRecommendEntity
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.UseCaseResult

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class GetRecommendCategory @Inject constructor(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
                                               private val repository: CategoryRepository) :
    UseCase<UseCaseResult<List<CategoryRecommendEntity>>, GetRecommendCategory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UseCaseResult<List<CategoryRecommendEntity>>> {
        return repository.getRecommendCategory(params.id, params.recommendCategoryType)
    }

    class Params {
        /**
         * Defaults to NONE when recommendType is never called.
         */
        var recommendCategoryType = CategoryRepository.RecommendCategoryType.NONE
        /**
         * Stays empty unless from sets it, so a Params made with the plain constructor sends an
         * empty id.
         */
        var id: String = ""

        /**
         * Returns the same instance so the call can be chained after from.
         */
        fun recommendType(type: CategoryRepository.RecommendCategoryType): Params {
            recommendCategoryType = type
            return this
        }

        companion object {
            /**
             * JvmStatic lets Java callers call from as a static method.
             */
            @JvmStatic
            fun from(path: String): Params = Params().also {
                it.id = path
            }
        }
    }
}
