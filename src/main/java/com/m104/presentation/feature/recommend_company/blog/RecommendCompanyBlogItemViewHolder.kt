/*
 * Inflates a blog list row and binds one RecommendCompanyBlog into it, sending row taps to the
 * area callback with the post's link.
 */
package com.m104.presentation.feature.recommend_company.blog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ItemRecommendCompanyBlogItemBinding
import com.m104.presentation.domain.model.company.RecommendCompanyBlog
import com.m104.presentation.extension.loadImage

class RecommendCompanyBlogItemViewHolder private constructor(
    private val binding: ItemRecommendCompanyBlogItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(data: RecommendCompanyBlog, callback: RecommendCompanyBlogAreaCallback) {
        binding.blogImageView.loadImage(data.imageUrl)
        // Newlines become spaces so the title reads as one line, e.g. a title with a break between
        // two words shows them separated by a space.
        binding.blogTitleTextView.text = data.title.replace("\n", " ")
        binding.blogContentTextView.text = data.content
        // Each bind replaces the listener, so a recycled row opens the link of its current item,
        // not of an earlier one.
        binding.root.setOnClickListener {
            callback.onClickBlog(webViewUrl = data.linkUrl)
        }
    }
    
    companion object {
        fun create(parent: ViewGroup): RecommendCompanyBlogItemViewHolder {
            val view = ItemRecommendCompanyBlogItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecommendCompanyBlogItemViewHolder(binding = view)
        }
    }
}
