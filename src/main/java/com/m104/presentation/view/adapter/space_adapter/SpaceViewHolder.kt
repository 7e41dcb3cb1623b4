/*
 * Holds an inflated spacer view and restyles it on each bind: the color value is resolved through
 * the context's takeColor extension, and the height is converted from dp to pixels.
 */
package com.m104.presentation.view.adapter.space_adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.databinding.ItemSpaceBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.takeColor

class SpaceViewHolder(private val binding: ItemSpaceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(color: Int, heightDp: Int) {
        binding.root.setBackgroundColor(itemView.context.takeColor(color))
        binding.root.updateLayoutParams {
            // Only the height is replaced; the width from the inflated layout params stays as it
            // was.
            height = heightDp.dpToPx()
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): SpaceViewHolder {
            // Inflated against parent so that matching layout params are created, but not
            // attached; RecyclerView adds the view itself.
            return SpaceViewHolder(
                ItemSpaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
