/*
 * Shows an organisation's social links in a RecyclerView, binding each row to one view holder type
 * along with the shared click listener. ListAdapter diffs each submitted list in the background
 * and dispatches only the inserts, removals and changes it finds.
 */
package com.m104.presentation.feature.detail.org_detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgSocialLinkListener
import com.m104.presentation.feature.detail.org_detail.adapter.viewholder.OrgSocialLinkViewHolder
import com.m104.presentation.model.org.SocialLinkModel

class OrgSocialLinkAdapter(
    private val listener: IOrgSocialLinkListener
) : ListAdapter<SocialLinkModel, RecyclerView.ViewHolder>(listDiffCallback) {

    companion object {
        val listDiffCallback = object : DiffUtil.ItemCallback<SocialLinkModel>() {
            override fun areItemsTheSame(
                oldItem: SocialLinkModel,
                newItem: SocialLinkModel
            ): Boolean {
                // A link's identity is its type plus its URL. Editing the URL of the same link
                // type therefore counts as a removal and an insertion, not an in-place update.
                return oldItem.type == newItem.type &&
                    oldItem.linkUrl == newItem.linkUrl
            }

            override fun areContentsTheSame(
                oldItem: SocialLinkModel,
                newItem: SocialLinkModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrgSocialLinkViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped and keep whatever they last showed.
        if (holder is OrgSocialLinkViewHolder) {
            val item = getItem(position)
            holder.bindView(item, listener)
        }
    }
}
