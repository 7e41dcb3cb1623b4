/*
 * Contract for an adapter that shows a follow-company spotlight hint anchored to a view and fills
 * a view from a list of team members.
 */
package com.m104.presentation.feature.detail.org_detail

import android.app.Activity
import android.view.View

import com.m104.presentation.model.org.TeamMemberModel

interface IOrgDetailAdapter {
    fun showFollowCompanySpotLightHint(textSpotlightView: View, activity: Activity)
    fun updateTeamMemberView(view: View, teamMemberModelList: List<TeamMemberModel>)
}
