/*
 * Shows one major as a list row and reports taps on the row to the callback. When the search
 * keyword is non-empty, it tints the first case-insensitive match of the keyword in the major's
 * name. create inflates the row layout for a RecyclerView, and bindData resets both the click
 * listener and the text every time a row is reused.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutSelectMajorItemBinding
import com.m104.presentation.extension.takeColor
import java.util.Locale

class MajorViewHolder(private val binding: LayoutSelectMajorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: SelectMajorData, callback: SelectMajorCallback) {
        binding.root.setOnClickListener {
            callback.onClickMajorItem(data.major)
        }
        // With no keyword, the name is shown as plain text with no span.
        if (data.keyword.isEmpty()) {
            binding.majorTextView.text = data.major.name
        } else {
            val originalString = data.major.name
            val stringBuilder = SpannableString(originalString)
            // Both strings are lowercased with the default locale, so the match ignores case. Only
            // the first match is found: for the name "Computer Science" and the keyword "sci",
            // index is 9.
            val index = originalString.lowercase(Locale.getDefault()).indexOf(
                data.keyword.lowercase(Locale.getDefault())
            )
            // indexOf returns -1 when there is no match, and the name is then shown untinted.
            if (index >= 0) {
                // The span runs from index to index plus the keyword length, so 9 to 12 in the
                // example above.
                stringBuilder.setSpan(
                    ForegroundColorSpan(itemView.context.takeColor(R.color.pumpkin_orange)),
                    index,
                    index + data.keyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.majorTextView.text = stringBuilder
        }
    }

    companion object {
        fun create(parent: ViewGroup): MajorViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = LayoutSelectMajorItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
            return MajorViewHolder(binding)
        }
    }
}
