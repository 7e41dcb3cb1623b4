/*
 * Holds one debug menu row. createViewHolder inflates the item layout without attaching it to the
 * parent. bindData fills the title, content and icon and sends a tap on the whole row to the
 * callback as the row's DebugListType.
 */
package com.m104.presentation.debug.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutDebugItemBinding

/**
 * 偵錯模式 - Item 列表
 *
 * @see DebugItemData 綁定取得資料
 */
class DebugItemViewHolder(private val binding: LayoutDebugItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup): DebugItemViewHolder {
            val binding = LayoutDebugItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DebugItemViewHolder(binding)
        }
    }

    fun bindData(data: DebugItemData, callback: DebugListCallback) {
        binding.debugItemTitleTextView.text = data.title
        binding.debugItemContentTextView.text = data.content
        // icon is passed straight to setImageResource, so it must be a drawable resource id.
        binding.debugIconImageView.setImageResource(data.icon)
        binding.root.setOnClickListener {
            callback.onClickDebugItem(data.type)
        }
    }
}
