/*
 * Holds one clip-board row. createViewHolder inflates the item layout with the parent's context
 * without attaching it, leaving RecyclerView to add it. bindData fills the title and content and
 * sends a tap on the whole row to the callback with that row's copy text.
 */
package com.m104.presentation.debug.clip_board

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutDebugClipBoardItemBinding

/**
 * 偵錯模式 - 剪貼簿資訊 列表
 *
 * @see DebugClipBoardData 綁定取得資料
 */
class DebugClipBoardViewHolder(private val binding: LayoutDebugClipBoardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup): DebugClipBoardViewHolder {
            val binding = LayoutDebugClipBoardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DebugClipBoardViewHolder(binding)
        }
    }

    fun bindData(data: DebugClipBoardData, callback: DebugClipBoardCallback) {
        binding.titleTextView.text = data.title
        binding.contentTextView.text = data.copyContent
        // Each bind replaces the earlier listener, so a recycled holder only reports the data it
        // was last bound to.
        binding.root.setOnClickListener {
            callback.onClickCopy(data.copyContent)
        }
    }
}
