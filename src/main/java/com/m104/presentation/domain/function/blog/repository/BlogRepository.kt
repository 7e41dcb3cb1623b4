/*
 * Contract that GetRecommendBlog calls: the user may be null, and the result arrives through an
 * Observable.
 */
package com.m104.presentation.domain.function.blog.repository

import com.m104.presentation.domain.constant.RecommendBlogType
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface BlogRepository {
    fun getRecommendBlog(user: User?, type: RecommendBlogType): Observable<GetRecommendBlogResult>
}
