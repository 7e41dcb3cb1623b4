/*
 * Forwards a path and a recommend-category type to CategoryRepository.updateRecommendCategory and
 * returns its Observable of UseCaseResult<Int>, running on UseCase with the injected executors.
 * Callers build Params with from(path), may chain recommendType, then pass it in.
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.UseCaseResult
import io.reactivex.Observable
import javax.inject.Inject

class UpdateRecommendCategory @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val repository: CategoryRepository
) : UseCase<UseCaseResult<Int>, UpdateRecommendCategory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UseCaseResult<Int>> {
        // The repository's observable is returned as is, with no mapping of its result.
        return repository.updateRecommendCategory(params.path, params.recommendCategoryType)
    }

    class Params {
        var path = ""
        /**
         * Stays NONE unless recommendType is called, so from(path) alone sends NONE.
         */
        var recommendCategoryType = CategoryRepository.RecommendCategoryType.NONE

        /**
         * Mutates this instance and returns it, so calls can be chained as
         * Params.from(p).recommendType(t).
         */
        fun recommendType(type: CategoryRepository.RecommendCategoryType): Params {
            this.recommendCategoryType = type
            return this
        }

        companion object {
            @JvmStatic
            fun from(path: String): Params {
                val param = Params()
                param.path = path
                return param
            }
        }
    }

}
