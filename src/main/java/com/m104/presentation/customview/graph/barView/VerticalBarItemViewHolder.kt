/*
 * Binds one GraphEntry to a vertical bar column. The bar is sized by LinearLayout weights against
 * an empty spacer, and the holder also sets the here bubble, the percent text, the label and the
 * bar background.
 */
package com.m104.presentation.customview.graph.barView

import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.databinding.GgraphItemVerticalBarBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.toGraphPercentString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class VerticalBarItemViewHolder(
    val binding: GgraphItemVerticalBarBinding,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(binding.root, adapter) {

    /** 目前這項Item表示的比率(長條高度) */
    var percent = 0f
        /**
         * Only bindData writes it. That method keeps exactly 1 as a full bar and wraps any other
         * value to its part below 1, so 1.25 becomes 0.25. It gives the bar weight percent and the
         * spacer 1 - percent, so 0.3 fills 0.3 of the column and leaves 0.7 empty.
         */
        private set

    /**
     * 以GraphBar資料繫結修改介面
     *
     * @param model GraphBar資料
     */
    fun bindData(model: GraphEntry) {

        /** 紀錄這次有設置的資料數值 */
        val percent: Float = if (model.percent == 1f) {
            /* 剛好 100% 時，會整條灌滿 */
            model.percent
        } else {
            /* 多的部分切除，保留小數部分 */
            model.percent % 1
        }

        /* 有使用中的文字 */
        binding.ggraphLabel.bubbleTextView.text = model.hereLabel
        binding.ggraphLabel.root.enableUse(model.isHere)

        /* 百分比文字 */
        binding.ggraphPercentLabel.text = model.percent.toGraphPercentString(itemView.context)

        /* 外部的Label文字 */
        binding.ggraphItemLabel.text = model.label

        /* 進度條 */
        (binding.ggraphBar.layoutParams as LinearLayout.LayoutParams).weight = percent
        (binding.ggraphEmptySpace.layoutParams as LinearLayout.LayoutParams).weight = 1 - percent

        /* 紀錄比率 */
        this.percent = percent

        /* 資料 百分比Label */
        binding.ggraphPercentLabel.setTextColor(model.fontColor)

        /* 設定條狀圖背景 */
        ViewCompat.setBackground(binding.ggraphBar, model.backgroundDrawable)
    }
}
