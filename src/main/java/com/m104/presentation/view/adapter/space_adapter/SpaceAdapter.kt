/*
 * A single-row RecyclerView adapter that renders one spacer; color and heightDp are passed
 * unchanged to SpaceViewHolder on every bind.
 */
package com.m104.presentation.view.adapter.space_adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SpaceAdapter(private val color: Int, private val heightDp: Int) : RecyclerView.Adapter<SpaceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceViewHolder {
        return SpaceViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SpaceViewHolder, position: Int) {
        holder.bindData(color, heightDp)
    }

    /**
     * There is always exactly one row, so onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int = 1
}
