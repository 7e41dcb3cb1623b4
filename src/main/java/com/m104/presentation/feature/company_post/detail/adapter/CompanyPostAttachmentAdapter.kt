/*
 * Shows a post's attachments as a list of file names, and each row passes its CompanyPostFile to
 * the listener given at construction when clicked. ListAdapter diffs submitted lists with the
 * callback below, matching rows by file URL and redrawing them when any field differs.
 */
package com.m104.presentation.feature.company_post.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.databinding.ItemCompanyPostAttachmentBinding
import com.m104.presentation.domain.model.company.CompanyPostFile

class CompanyPostAttachmentAdapter(
    private val onItemClickListener: (item: CompanyPostFile) -> Unit
) : ListAdapter<CompanyPostFile, CompanyPostAttachmentAdapter.CompanyPostAttachmentViewHolder>(CompanyPostAttachmentAdapterDiffCallback) {

    companion object {
        /**
         * Two files with the same fileUrl count as the same row, so a changed name under the same
         * URL updates in place instead of being removed and reinserted. Contents are compared with
         * equals.
         */
        val CompanyPostAttachmentAdapterDiffCallback = object : DiffUtil.ItemCallback<CompanyPostFile>() {
            override fun areItemsTheSame(oldItem: CompanyPostFile, newItem: CompanyPostFile): Boolean {
                return oldItem.fileUrl == newItem.fileUrl
            }

            override fun areContentsTheSame(oldItem: CompanyPostFile, newItem: CompanyPostFile): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyPostAttachmentViewHolder {
        return CompanyPostAttachmentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CompanyPostAttachmentViewHolder, position: Int) {
        holder.bindData(getItem(position), onItemClickListener)
    }

    class CompanyPostAttachmentViewHolder private constructor(
        private val binding: ItemCompanyPostAttachmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds a recycled holder by replacing both the name and the click listener, so a click
         * always reports the file currently shown.
         */
        fun bindData(
            url: CompanyPostFile,
            onItemClickListener: (CompanyPostFile) -> Unit
        ) {
            binding.attachmentNameTextView.text = url.fileName
            binding.root.setOnClickListener { onItemClickListener.invoke(url) }
        }

        companion object {
            /**
             * Inflates without attaching to the parent because RecyclerView adds the row itself.
             */
            fun create(parent: ViewGroup): CompanyPostAttachmentViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCompanyPostAttachmentBinding.inflate(inflater, parent, false)
                return CompanyPostAttachmentViewHolder(binding)
            }
        }
    }
}
