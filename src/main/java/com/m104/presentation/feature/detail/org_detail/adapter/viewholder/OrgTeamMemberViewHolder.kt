/*
 * Creates and binds a team member card that shows a name, a position and an avatar. create
 * inflates the layout, bindView fills it in on every bind, and taps on the card go to the listener
 * with its model.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewOrgTeamMemberItemBinding
import com.m104.presentation.extension.loadImage
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgTeamMemberListener
import com.m104.presentation.model.org.TeamMemberModel

class OrgTeamMemberViewHolder private constructor(private val binding: ViewOrgTeamMemberItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrgTeamMemberViewHolder {
            val binding = ViewOrgTeamMemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrgTeamMemberViewHolder(binding)
        }
    }

    fun bindView(data: TeamMemberModel, listener: IOrgTeamMemberListener) {
        with(binding) {
            val context = root.context
            tvName.text = data.name
            tvPosition.text = data.position
            // An empty URL shows the bundled default avatar without calling the loader at all. Any
            // other URL is loaded with the error drawable passed as its fallback.
            if (data.profileImageUrl.isEmpty()) {
                ivAvatar.setImageResource(R.drawable.my_profile_default_avatar)
            } else {
                ivAvatar.loadImage(
                    data.profileImageUrl,
                    context.takeDrawable(R.drawable.ic_pic_error_img)
                )
            }
            // Replaced on each bind so a recycled card reports the member it currently displays.
            root.setOnClickListener { listener.onItemClick(data) }
        }
    }
}
