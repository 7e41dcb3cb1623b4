/*
 * Creates and binds a social link row that shows only an icon. The image comes from the resource
 * id carried by the link's type, and any tap on the row goes to the listener with the bound model.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.ViewOrgSocialLinkItemBinding
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgSocialLinkListener
import com.m104.presentation.model.org.SocialLinkModel

class OrgSocialLinkViewHolder private constructor(private val binding: ViewOrgSocialLinkItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrgSocialLinkViewHolder {
            val binding = ViewOrgSocialLinkItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrgSocialLinkViewHolder(binding)
        }
    }

    fun bindView(data: SocialLinkModel, listener: IOrgSocialLinkListener) {
        // The icon depends only on data.type, so every link of the same type shows the same image.
        binding.socialView.setImageResource(data.type.resId)
        // Set again on each bind so a recycled row reports the link it now shows.
        binding.root.setOnClickListener { listener.onItemClick(data) }
    }
}
