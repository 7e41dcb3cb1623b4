/*
 * Renders one news board row and styles it by its place in the list. bindData fills in the date,
 * title, content, pin and type label, and sends row taps to the callback. setUiByPosition picks a
 * rounded top, a rounded bottom or a plain background, along with the padding and separator. Both
 * rewrite every property they touch, so a recycled holder keeps nothing from its previous item.
 */
package com.m104.presentation.feature.newsboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemNewsBoardBinding
import com.m104.presentation.domain.model.notify.NewsBoardItem
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible

class NewsBoardItemViewHolder constructor(
    private val binding: ItemNewsBoardBinding
) : RecyclerView.ViewHolder(binding.root) {

    //<editor-fold desc="Methods">

    fun bindData(data: NewsBoardItem, callback: NewsBoardItemCallback) = binding.run {
        newsBoardDateTextView.text = data.date
        newsBoardTitleTextView.text = data.baseAdModel.getTitle()
        newsBoardContentTextView.text = data.baseAdModel.getLine2()
        // The pin is passed true only for SYSTEM_ANNOUNCEMENT items.
        pinImageView.enableUse(data.type == NewsBoardItemType.SYSTEM_ANNOUNCEMENT)

        this@NewsBoardItemViewHolder.setLabelView(data.type)

        // The listener captures this item's data, and rebinding replaces it, so a tap always
        // reports the item currently shown.
        root.setOnClickListener { callback.onClickItem(data.baseAdModel, data.type) }
    }

    fun setUiByPosition(position: Int, itemCount: Int) {
        // Branches are tried in order, so with itemCount 1, position 0 takes the first-item
        // styling. With itemCount 5, position 4 gets the bottom corners and a hidden separator,
        // and positions 1 to 3 get the plain card.
        when (position) {
            FIRST_POSITION -> {
                binding.root.setBackgroundResource(R.drawable.ripple_base_card_gary_radius_top_12dp)
                binding.root.setPadding(0, 8.dpToPx(), 0, 0)
                binding.bottomSeparateView.visible()
            }
            itemCount - 1 -> {
                binding.root.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_bottom_12dp)
                binding.root.setPadding(0, 0, 0, 8.dpToPx())
                // Only the last row hides its separator; the other branches show it again for
                // recycled views.
                binding.bottomSeparateView.gone()
            }
            else -> {
                binding.root.setBackgroundResource(R.drawable.ripple_base_card_gray)
                binding.root.setPadding(0, 0, 0, 0)
                binding.bottomSeparateView.visible()
            }
        }
    }

    private fun setLabelView(type: NewsBoardItemType) = binding.newsBoardLabelTextView.run {
        // Each type sets text, text color and border background together, so a recycled label
        // never mixes two types' styling.
        when (type) {
            NewsBoardItemType.SYSTEM_ANNOUNCEMENT -> {
                text = context.getString(R.string.flash_news_tag_announce)
                setTextColor(context.takeColor(R.color.purple))
                setBackgroundResource(R.drawable.shape_purple_border_radius_4dp)
            }
            NewsBoardItemType.PUSH -> {
                text = context.getString(R.string.flash_news_tag_market_push)
                setTextColor(context.takeColor(R.color.lake_blue))
                setBackgroundResource(R.drawable.shape_lake_blue_border_radius_4dp)
            }
            NewsBoardItemType.POPULAR_NEWS -> {
                text = context.getString(R.string.flash_news_tag_ad_fullpage)
                setTextColor(context.takeColor(R.color.grass_green))
                setBackgroundResource(R.drawable.shape_grass_green_border_radius_4dp)
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Nested">

    companion object {
        private const val FIRST_POSITION = 0

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
         */
        fun createViewHolder(parent: ViewGroup): NewsBoardItemViewHolder {
            val binding = ItemNewsBoardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NewsBoardItemViewHolder(binding)
        }
    }

    //</editor-fold>
}
