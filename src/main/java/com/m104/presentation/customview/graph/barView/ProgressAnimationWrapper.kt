/*
 * Exposes a progress getter and setter over a TextView, so an animated float can be written as
 * percent text at each step.
 */
package com.m104.presentation.customview.graph.barView

import android.widget.TextView
import com.m104.presentation.extension.toGraphPercentString

/**
 * 以 progress 的 get/set 函式讀寫 TextView 的百分比文字，
 * 以利百分比文字的進度增加效果。
 */
class ProgressAnimationWrapper(private val textView: TextView) {
    fun getProgress() = textView.text.toString()

    fun setProgress(progress: Float) {
        textView.text = progress.toGraphPercentString(textView.context)
    }
}
