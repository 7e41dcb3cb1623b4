/*
 * When an animation ends, hides the profile item's more button with GONE, so it takes no layout
 * space, and shows the add list on the given activity.
 */
package com.m104.presentation.feature.c_profile.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.m104.presentation.extension.visible

class HideMoreButtonAnimatorListener(private val activity: ResumeDetailOverviewActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // hide profile item more button
        activity.binding.cpItemDetailMoreButton.personalInfoMoreButton.visibility = View.GONE
        // show add item
        activity.binding.listAdd.visible()
    }
}
