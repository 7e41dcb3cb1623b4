/*
 * Fetches recommended blog posts for a user and type from BlogApi and maps the entity to a
 * GetRecommendBlogResult, building the request identity fresh on each call.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.m104.cac.m104v2api.api.blog.datastore.BlogApi
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.data.mapper.BlogEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.constant.RecommendBlogType
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult
import com.m104.presentation.domain.function.blog.repository.BlogRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class BlogDataRepository
@Inject constructor(
    private val context: Context,
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val dataMapper: BlogEntityDataMapper
) : BlogRepository {

    private val blogApi: BlogApi = BlogApi()

    // Extension on a nullable User, so user.identity() works when nobody is logged in; it reads
    // the API URL on every call, so an environment change applies to the next request.
    private fun User?.identity(): ClientBaseMethod {
        return Api.getBaseMethod(context, envDataStoreFactory.apiUrl, this)
    }

    override fun getRecommendBlog(user: User?, type: RecommendBlogType): Observable<GetRecommendBlogResult> {
        return blogApi.getRecommendBlog(user.identity(), type.apiValue)
            .map { dataMapper.transToGetRecommendBlogResult(it) }
    }
}
