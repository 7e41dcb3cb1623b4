/*
 * Creates and binds a list row that shows a commonly used tool's title and icon. create inflates
 * the row layout, and bindView fills it in and sends taps on the whole row to the listener with
 * the bound model.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewOrgCommonlyToolsItemBinding
import com.m104.presentation.extension.loadImageV2
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgCommonlyToolListener
import com.m104.presentation.model.org.CommonlyToolModel

class OrgCommonlyToolViewHolder private constructor(private val binding: ViewOrgCommonlyToolsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrgCommonlyToolViewHolder {
            // Passing false leaves the inflated row detached so RecyclerView can attach it itself.
            val binding = ViewOrgCommonlyToolsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrgCommonlyToolViewHolder(binding)
        }
    }

    fun bindView(data: CommonlyToolModel, listener: IOrgCommonlyToolListener) {
        with(binding) {
            val context = root.context
            tvName.text = data.title
            // The error drawable is handed to the loader together with the icon URL as its
            // fallback image.
            toolsIconView.loadImageV2(
                data.iconUrl,
                context.takeDrawable(R.drawable.ic_pic_error_img)
            )
            // The click listener is replaced on every bind, so a recycled row always reports the
            // model it currently shows.
            root.setOnClickListener { listener.onItemClick(data) }
        }
    }
}
