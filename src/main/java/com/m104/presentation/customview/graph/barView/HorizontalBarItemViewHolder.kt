/*
 * Binds one GraphEntry to a horizontal bar row. The bar width and the position of its percent text
 * are set through two guidelines. The label can become a clickable link that reports its URL
 * through ChartBarCallback, and the entry's drawable becomes the bar background with the given
 * corner radius. The fraction actually drawn is kept in percent.
 */
package com.m104.presentation.customview.graph.barView

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.m104.presentation.R
import com.m104.presentation.customview.graph.ChartBarCallback
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.databinding.GgraphItemHorizontalBarBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.toGraphPercentString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HorizontalBarItemViewHolder(
    val binding: GgraphItemHorizontalBarBinding,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(binding.root, adapter) {
    /** 目前這項Item表示的比率 */
    var percent = 0f
        /**
         * Only bindData writes it, and it holds the wrapped fraction rather than the raw model
         * value.
         */
        private set

    /**
     * 以GraphBar資料繫結修改介面
     *
     * @param model GraphBar資料
     * @param callback 當有些回饋需要傳遞給主要圖表用到，例如點選Nabi，到主要圖表
     */
    fun bindData(model: GraphEntry, cornerRadius: Int, callback: ChartBarCallback) {
        /** 紀錄這次有設置的資料數值 */
        val percent: Float = if (model.percent == 1f) {
            /* 剛好 100% 時，會整條灌滿 */
            model.percent
        } else {
            /* 多的部分切除，保留小數部分 */
            model.percent % 1
        }

        /* 有使用中的文字 */
        binding.ggraphLabel.text = model.hereLabel
        binding.ggraphLabel.enableUse(model.isHere)

        /* 百分比文字 */
        binding.ggraphPercentLabel.text = model.percent.toGraphPercentString(itemView.context)

        /* 外部的Label文字，可開啟Nabi網頁時，整段文字改為可點擊的連結色 */
        val label = SpannableString(model.label)
        // When the entry can open its web page, one span covers the whole label; it is drawn link
        // blue without an underline, and a click passes webViewUrl to the callback.
        if (model.canOpenNabiWeb) {
            label.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(itemView.context, R.color.link_blue)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    callback.onClickNabiLabel(model.webViewUrl)
                }
            }, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.ggraphItemLabel.text = label
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        binding.ggraphItemLabel.movementMethod = LinkMovementMethod.getInstance()

        /* Nabi Label 可能攜帶右手箭頭 */
        val suffixDrawableRes = if (model.canOpenNabiWeb) {
            R.drawable.ggraph_ic_icon_right_gray
        } else {
            // Resource id 0 clears the end drawable, so a recycled row that showed the arrow loses
            // it when bound to an entry that can't open the page.
            0
        }
        binding.ggraphItemLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            suffixDrawableRes,
            0
        )

        /* 進度條 */
        this.percent = percent
        // The drawn fraction works like this: exactly 1 stays a full bar, and any other value
        // keeps only its part below 1. So 0.4 stays 0.4, 1.25 becomes 0.25 and 2 becomes 0, while
        // the percent text still shows the unwrapped model value.
        binding.ggraphGuidelinePercent.setGuidelinePercent(percent)

        /* 如果這個percent已經很多了，百分比文字的guideline不設置比他還大，預防看不見文字 */
        if (percent > 0.86) {
            // For example, a fraction of 0.95 puts the text guideline at 0.86, while 0.5 puts it
            // at 0.5.
            binding.ggraphGuidelineCustomText.setGuidelinePercent(0.86f)
        } else {
            binding.ggraphGuidelineCustomText.setGuidelinePercent(percent)
        }

        /* 資料 百分比Label */
        binding.ggraphPercentLabel.setTextColor(model.fontColor)

        /* 只有 GradientDrawable 可設定圓角 */
        model.backgroundDrawable.apply {
            // The radius is set on the entry's own drawable object, not on a copy, so every view
            // using that same drawable shows the same radius.
            if (this is GradientDrawable) {
                this.cornerRadius = cornerRadius.toFloat()
            }
        }

        /* 設定條狀圖背景 */
        ViewCompat.setBackground(binding.ggraphBar, model.backgroundDrawable)
    }
}
