/*
 * Click callback for a team member card in organization details.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.listener

import com.m104.presentation.model.org.TeamMemberModel

interface IOrgTeamMemberListener {
    fun onItemClick(data: TeamMemberModel)
}
