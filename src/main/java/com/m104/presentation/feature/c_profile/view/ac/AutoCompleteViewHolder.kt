/*
 * Binds one autocomplete suggestion row. bindData picks an icon from the item's search type, shows
 * the entry name with the typed keyword highlighted, and sends row clicks to the callback. The
 * companion factory inflates the row binding for a RecyclerView adapter.
 */
package com.m104.presentation.feature.c_profile.view.ac

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemAutoCompleteBinding
import com.m104.presentation.extension.takeColor
import java.util.Locale

class AutoCompleteViewHolder internal constructor(private val binding: CpItemAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
            data: AutoCompleteItem,
            callback: AutoCompleteCallback
    ) {
        // Any search type other than job name or skill gets the company icon.
        when (data.autoCompleteSearchType) {
            AutoCompleteActivity.AutoCompleteSearchType.JOB_NAME -> binding.icon.setImageResource(R.drawable.ic_position)
            AutoCompleteActivity.AutoCompleteSearchType.SKILL -> binding.icon.setImageResource(R.drawable.ic_skill)
            else -> binding.icon.setImageResource(R.drawable.ic_icon_search_company)
        }

        if (data.keyword.isEmpty()) {
            binding.text.text = data.entry.name
        } else {
            val item = SpannableString(data.entry.name)
            // Both strings are lowercased so the match ignores case, and only the first match is
            // coloured. For the name "Java Engineer" and the keyword "eng", index is 5 and the
            // span covers 5 to 8.
            val index = data.entry.name.lowercase(Locale.getDefault()).indexOf(data.keyword.lowercase(Locale.getDefault()))
            if (index >= 0) {
                val color = takeColor(itemView.context, R.color.pumpkin_orange)
                item.setSpan(ForegroundColorSpan(color), index, index + data.keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.text.text = item
        }

        binding.root.setOnClickListener { view: View? -> callback.onClickItem(data) }
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun createViewHolder(parent: ViewGroup): AutoCompleteViewHolder {
            return AutoCompleteViewHolder(
                    CpItemAutoCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
