/*
 * Wraps the generated binding for one tag row and shows the tag's keyword in its name text view;
 * holders are built through inflate.
 */
package com.m104.presentation.feature.matched.edit.viewholder

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ViewTagItemBinding
import com.m104.presentation.feature.matched.edit.model.TagItem

class TagViewHolder(
    private val binding: ViewTagItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tag: TagItem) {
        binding.name.text = tag.keyword
    }

    companion object {
        /**
         * With a null parent, the root's layout parameters from its XML are not applied.
         */
        fun inflate(inflater: LayoutInflater) =
            TagViewHolder(
                ViewTagItemBinding.inflate(inflater, null, false)
            )
    }
}
