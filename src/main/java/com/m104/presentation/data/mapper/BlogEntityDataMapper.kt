/*
 * Converts the recommended company blog response into a GetRecommendBlogResult. On success each
 * post is copied field for field into a RecommendCompanyBlog and wrapped, together with the more
 * link, in a RecommendCompanyBlogArea. On failure the result is marked failed and carries the
 * error model built from the entity.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.blog.entity.BlogPostBlockEntity
import com.m104.cac.m104v2api.api.blog.entity.BlogPostBlockListEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult
import com.m104.presentation.domain.model.company.RecommendCompanyBlog
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlogEntityDataMapper @Inject constructor(
    context: Context
) : BaseEntityDataMapper(context) {

    /**
     * Post order follows the API list, and an empty posts list still gives an OK result with an
     * empty area.
     */
    fun transToGetRecommendBlogResult(entity: ApiResultEntity<BlogPostBlockEntity>): GetRecommendBlogResult {
        val result = GetRecommendBlogResult()
        if (entity.success) {
            result.setOK()
            val data = GetRecommendBlogResult.Data(
                blogData = RecommendCompanyBlogArea(
                    blogs = entity.data.posts.map { mapEntityToBlog(it) },
                    moreLinkUrl = entity.data.moreLink
                )
            )
            result.payload = data
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * The fields are copied unchanged, with the entity's description going to desc.
     */
    private fun mapEntityToBlog(blogPost: BlogPostBlockListEntity) = RecommendCompanyBlog(
        imageUrl = blogPost.image,
        title = blogPost.title,
        content = blogPost.description,
        linkUrl = blogPost.link
    )
}
