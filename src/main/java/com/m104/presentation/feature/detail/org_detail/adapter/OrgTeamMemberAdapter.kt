/*
 * Shows team members in a RecyclerView, binding each row to one view holder type with the shared
 * listener. ListAdapter diffs each submitted list in the background, so rows move, appear or
 * vanish according to the callback below.
 */
package com.m104.presentation.feature.detail.org_detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgTeamMemberListener
import com.m104.presentation.feature.detail.org_detail.adapter.viewholder.OrgTeamMemberViewHolder
import com.m104.presentation.model.org.TeamMemberModel

class OrgTeamMemberAdapter(
    private val listener: IOrgTeamMemberListener
) : ListAdapter<TeamMemberModel, RecyclerView.ViewHolder>(listDiffCallback) {

    companion object {
        val listDiffCallback = object : DiffUtil.ItemCallback<TeamMemberModel>() {
            override fun areItemsTheSame(
                oldItem: TeamMemberModel,
                newItem: TeamMemberModel
            ): Boolean {
                // Identity covers all five visible fields, not just pid. A member whose name,
                // position, photo URL or profile link changes is seen as a different item, so the
                // row is replaced rather than rebound. areContentsTheSame then only compares rows
                // already equal in these fields.
                return oldItem.pid == newItem.pid &&
                    oldItem.name == newItem.name &&
                    oldItem.position == newItem.position &&
                    oldItem.profileImageUrl == newItem.profileImageUrl &&
                    oldItem.profileLink == newItem.profileLink
            }

            override fun areContentsTheSame(
                oldItem: TeamMemberModel,
                newItem: TeamMemberModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrgTeamMemberViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped and keep whatever they last showed.
        if (holder is OrgTeamMemberViewHolder) {
            val item = getItem(position)
            holder.bindView(item, listener)
        }
    }
}
