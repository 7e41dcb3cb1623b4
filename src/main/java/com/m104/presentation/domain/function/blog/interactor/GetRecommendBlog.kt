/*
 * Fetches recommended blog content of a given RecommendBlogType by delegating to BlogRepository.
 * The thread executor and post-execution thread are handed straight to the UseCase base.
 */
package com.m104.presentation.domain.function.blog.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.constant.RecommendBlogType
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult
import com.m104.presentation.domain.function.blog.repository.BlogRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetRecommendBlog @Inject constructor(
    private val blogRepository: BlogRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendBlogResult, GetRecommendBlog.Param>(threadExecutor, postExecutionThread) {

    /**
     * Passes both fields through with no checks, so a null user reaches the repository unchanged.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetRecommendBlogResult> {
        return blogRepository.getRecommendBlog(params.user, params.type)
    }

    /**
     * Unlike the browse-user params, user is nullable here, which matches
     * BlogRepository.getRecommendBlog.
     */
    data class Param(
            val user: User?,
            val type: RecommendBlogType
    )
}
