/*
 * Binds one company post card in a RecyclerView. create inflates the item and sizes it for the
 * list's direction. bindData fills in the name, tag, title, date, exposure count, read styling and
 * a horizontal photo strip. setCompanyDetailPageViewSetting picks the content line limit and the
 * colour of the "more" label for the page type. After layout, a one-shot pre-draw check decides
 * whether there is more content; only then do the root and content clicks call onItemMoreClick on
 * the listener, which also receives tag clicks and is handed to the photo adapter with the
 * position.
 */
package com.m104.presentation.feature.company_post.list.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyPostBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.isTextEllipsized
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.company_post.common.CompanyPostPhotoAdapter
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.decoration.SpaceItemDecoration

class CompanyPostListViewHolder private constructor(private val binding: ItemCompanyPostBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Maximum content lines: 5 in the followed list, 10 on the company detail page, and 3
         * there when the cover has a preview image.
         */
        private const val FOLLOWED_MAX_TEXT_COUNT = 5
        private const val COMPANY_DETAIL_MAX_TEXT_COUNT = 10
        private const val COMPANY_DETAIL_HAS_IMAGE_MAX_TEXT_COUNT = 3

        fun create(parent: ViewGroup, direction: Int, itemCount: Int): CompanyPostListViewHolder {
            val binding: ItemCompanyPostBinding = ItemCompanyPostBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            if (direction == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists with more than one item get fixed 280dp cards; a lone item
                // takes the full width instead.
                val width = if (itemCount > 1) 280.dpToPx() else ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.layoutParams.apply {
                    this.width = width
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                // Vertical lists only force the width, so the height stays as inflated.
                binding.root.layoutParams.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            return CompanyPostListViewHolder(binding)
        }
    }

    fun bindData(position: Int, data: CompanyPostListResult.Data, isShowItemCustName: Boolean, isCompanyDetailPage: Boolean, listener: CompanyPostListListener) {
        val ctx = binding.root.context

        binding.companyNameTextView.enableUse(isShowItemCustName)

        setCompanyDetailPageViewSetting(isCompanyDetailPage, position, data, listener)

        // 大頭貼
        binding.companyIconImageView.loadLogo(data.companyLogo, data.companyName)

        // 發文tag
        if (data.tags.isNotEmpty()) {
            // Only the first tag is shown. It is underlined and clickable only when its link is
            // non-empty, so a tag without a link shows as plain text and ignores taps.
            val postTag = data.tags.first()
            var tagText: CharSequence = postTag.title

            if (postTag.link.isNotEmpty()) {
                val spannableString = SpannableString(postTag.title)
                spannableString.setSpan(UnderlineSpan(), 0, postTag.title.length, 0)
                tagText = spannableString
            }
            binding.companyTagTextView.visible()
            binding.companyTagTextView.text = tagText

            binding.companyTagTextView.setOnClickListener {
                if (postTag.link.isNotEmpty()) {
                    listener.onItemTagClick(postTag)
                }
            }
        } else {
            binding.companyTagTextView.gone()
        }

        // 發文標題
        binding.postTitleTextView.text = data.title

        // 發文日期
        binding.updateDateTextView.text = TimeUtil.formatCompanyPostTime(data.createdAt)

        // 發文曝光數
        if (data.viewDisplay.isNotEmpty()) {
            binding.exposureCountTextView.visible()
            binding.exposureCountTextView.text = data.viewDisplay
        } else {
            binding.exposureCountTextView.gone()
        }

        // 設定瀏覽顯示樣式
        setBrowsed(data.isRead)

        // 圖片張數
        val photos = if (isCompanyDetailPage) {
            val cover = data.cover
            if (cover.hasPreviewImage()) {
                listOf(cover)
            } else {
                listOf()
            }
        } else {
            data.files.filter { it.hasPreviewImage() }
        }
        binding.postPhotoRecyclerView.enableUse(photos.isNotEmpty())

        // 圖片 adapter; photo taps report the post's current position, as the more clicks do
        val photoListener = object : CompanyPostListListener by listener {
            override fun onItemPhotoClick(position: Int, file: CompanyPostFile) =
                listener.onItemPhotoClick(currentPosition(position), file)
        }
        val adapter = CompanyPostPhotoAdapter(photoListener, companyPostListPosition = position)
        binding.postPhotoRecyclerView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

            // Holders are recycled and bindData runs many times, so without this check spacing
            // decorations would pile up on each rebind.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
            }

            this.adapter = adapter
        }
        adapter.submitList(photos)
    }

    private fun setCompanyDetailPageViewSetting(isCompanyDetailPage: Boolean, position: Int, data: CompanyPostListResult.Data, listener: CompanyPostListListener) {
        val ctx = binding.root.context
        val maxLines: Int
        if (isCompanyDetailPage) {
            // The cover check matches the photo choice in bindData: a detail-page post showing its
            // cover image is cut to 3 lines.
            maxLines = if (data.cover.hasPreviewImage()) {
                COMPANY_DETAIL_HAS_IMAGE_MAX_TEXT_COUNT
            } else {
                COMPANY_DETAIL_MAX_TEXT_COUNT
            }
            binding.postMoreTextView.setTextColor(ContextCompat.getColor(ctx, R.color.secondary_gray))
        } else {
            // The company name text is written only outside the detail page.
            binding.companyNameTextView.text = data.companyName
            maxLines = FOLLOWED_MAX_TEXT_COUNT
            binding.postMoreTextView.setTextColor(ContextCompat.getColor(ctx, R.color.pumpkin_orange))
        }

        // Shared by both click handlers. It stays false until the pre-draw check runs, so taps
        // before the first draw do nothing.
        var isMoreContent = false

        // 發文內容
        binding.postContentTextView.apply {
            this.maxLines = maxLines
            text = data.content

            setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (isMoreContent) {
                        listener.onItemMoreClick(currentPosition(position), data)
                    }
                }
            })

            // Ellipsizing is only known after layout, hence the pre-draw hook. It removes itself
            // so it runs once per bind, and returning true lets the frame draw.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    val isEllipsized: Boolean = binding.postContentTextView.isTextEllipsized()
                    // Files also count. For example, content that fits in 5 lines on a post with 2
                    // files still shows the "more" label and opens the post on tap.
                    isMoreContent = data.files.isNotEmpty() || isEllipsized
                    // INVISIBLE keeps the label's space, so the card height doesn't depend on the
                    // result.
                    binding.postMoreTextView.visibility = if (isMoreContent) View.VISIBLE else View.INVISIBLE

                    // Setting the root handler here replaces the one left on a recycled holder.
                    binding.root.setOnClickListener {
                        if (isMoreContent) {
                            listener.onItemMoreClick(currentPosition(position), data)
                        }
                    }
                    return true
                }
            })
        }
    }

    private fun currentPosition(fallback: Int): Int {
        val current = bindingAdapterPosition
        return if (current == RecyclerView.NO_POSITION) fallback else current
    }

    private fun setBrowsed(isBrowsed: Boolean) {
        val ctx = binding.root.context
        // Read posts show the title and content in secondary gray, and unread posts in primary
        // gray.
        if (isBrowsed) {
            binding.postTitleTextView.setTextColor(ContextCompat.getColor(ctx, R.color.secondary_gray))
            binding.postContentTextView.setTextColor(ContextCompat.getColor(ctx, R.color.secondary_gray))
        } else {
            binding.postTitleTextView.setTextColor(ContextCompat.getColor(ctx, R.color.primary_gray))
            binding.postContentTextView.setTextColor(ContextCompat.getColor(ctx, R.color.primary_gray))
        }
    }
}
