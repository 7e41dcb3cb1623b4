/*
 * Shows one news-board marquee entry. The layout is inflated into the view itself, and bindData
 * sets the title and styles a label by item type. Each of the three types sets the label's string,
 * text color and bordered background together.
 */
package com.m104.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewNewsBoardMarqueeBinding
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.domain.model.notify.NewsBoardMarquee
import com.m104.presentation.extension.takeColor

/**
 * 快訊跑馬燈
 */
class NewsBoardMarqueeView : ConstraintLayout {
    /**
     * Property initializers run in every secondary constructor, right after the superclass call,
     * so the child views exist whichever constructor the layout inflater uses.
     */
    private val binding = ViewNewsBoardMarqueeBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * May be called repeatedly on the same view; each call overwrites the title and all three
     * label properties.
     */
    fun bindData(data: NewsBoardMarquee) {
        binding.marqueeTitleTextView.text = data.title

        // Every branch sets text, color and background together, so binding a SYSTEM_ANNOUNCEMENT
        // item after a PUSH item leaves no lake-blue color or border behind.
        when (data.type) {
            NewsBoardItemType.SYSTEM_ANNOUNCEMENT -> {
                binding.marqueeLabelTextView.apply {
                    text = context.getString(R.string.flash_news_tag_announce)
                    setTextColor(context.takeColor(R.color.purple))
                    setBackgroundResource(R.drawable.shape_purple_border_radius_4dp)
                }
            }
            NewsBoardItemType.PUSH -> {
                binding.marqueeLabelTextView.apply {
                    text = context.getString(R.string.flash_news_tag_market_push)
                    setTextColor(context.takeColor(R.color.lake_blue))
                    setBackgroundResource(R.drawable.shape_lake_blue_border_radius_4dp)
                }
            }
            NewsBoardItemType.POPULAR_NEWS -> {
                binding.marqueeLabelTextView.apply {
                    text = context.getString(R.string.flash_news_tag_ad_fullpage)
                    setTextColor(context.takeColor(R.color.grass_green))
                    setBackgroundResource(R.drawable.shape_grass_green_border_radius_4dp)
                }
            }
        }
    }
}
