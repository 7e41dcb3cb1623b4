/*
 * Supplies the main screen's pager pages and tab header views from an ordered list of MainTab
 * values, so a tab's position is simply its index in that list. createFragment maps each tab to a
 * new fragment and passes the constructor Bundle to the job, notification and profile pages.
 * getTabViewBinding builds the matching tab header with a label, an icon and selected-state
 * colors. The position helpers translate between tabs and pager indices, and all of these rely on
 * mainTabs keeping the same order for the adapter's lifetime.
 */
package com.m104.presentation.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.m104.presentation.R
import com.m104.presentation.animation.transition.DefaultSharedElementTransition
import com.m104.presentation.databinding.TabImageTextButtonBinding
import com.m104.presentation.domain.function.user.interactor.model.UserRole
import com.m104.presentation.extension.takeColorStateList
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.my_profile.MyProfileFragment
import com.m104.presentation.feature.recommend.main.RecommendJobFragment
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment
import com.m104.presentation.feature.webview.tab.TabWebViewFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.fragment.primary.MainTab
import com.m104.presentation.view.fragment.primary.NotificationFragment

class MainFragmentPagerAdapter(
    private val mainTabs: List<MainTab>,
    fragment: Fragment,
    private val arguments: Bundle?
) : FragmentStateAdapter(fragment) {

    /**
     * Read once at construction with requireContext, so the host fragment must already be attached
     * when the adapter is built; it is later used for inflating views and looking up strings.
     */
    private val context: Context = fragment.requireContext()

    /**
     * Returns -1 when the tab is not in the list, for example asking for DIRECTION when mainTabs
     * holds only JOB and ME.
     */
    fun getPositionByMainTab(mainTab: MainTab) = mainTabs.indexOf(mainTab)

    /**
     * Throws for an index outside the list, unlike getTabViewBinding, which tolerates one.
     */
    fun getMainTabByPosition(position: Int) = mainTabs[position]

    override fun createFragment(position: Int): Fragment {
        // The when covers every MainTab value, so adding a new tab value forces a new branch here.
        // Only the JOB page gets shared-element and fade transitions, and the same Bundle object
        // is set as arguments on JOB, NOTIFICATION and ME, while COMPANY and DIRECTION get none.
        return when (mainTabs[position]) {
            MainTab.JOB -> RecommendJobFragment.newInstance().apply {
                this.arguments = this@MainFragmentPagerAdapter.arguments
                sharedElementEnterTransition = DefaultSharedElementTransition()
                enterTransition = Fade()
                exitTransition = Fade()
                sharedElementReturnTransition = DefaultSharedElementTransition()
            }
            MainTab.COMPANY -> RecommendCompanyFragment.newInstance()
            MainTab.NOTIFICATION -> NotificationFragment.newInstance().apply {
                this.arguments = this@MainFragmentPagerAdapter.arguments
            }
            MainTab.DIRECTION -> TabWebViewFragment.newInstance()
            MainTab.ME -> MyProfileFragment.newInstance().apply {
                this.arguments = this@MainFragmentPagerAdapter.arguments
            }
        }
    }

    override fun getItemCount() = mainTabs.size

    fun getTabViewBinding(tabPosition: Int): TabImageTextButtonBinding {
        val binding = TabImageTextButtonBinding.inflate(LayoutInflater.from(context), null, false)
        // An out-of-range position returns the freshly inflated binding with no label, icon or
        // colors set.
        val tab = mainTabs.getOrNull(tabPosition) ?: return binding

        // For DIRECTION the label depends on the current user's roles, checked in order: senior
        // student, then college student, then freshman, then the remote-config value as the
        // fallback.
        binding.label.text = if (mainTabs.getOrNull(tabPosition) == MainTab.DIRECTION) {
            val student = UserManager.getInstance().getUserRoles().filterIsInstance<UserRole.Student>()
                .firstOrNull()
            val m104 = UserManager.getInstance().getUserRoles().filterIsInstance<UserRole.M104>()
                .firstOrNull()
            when {
                student?.isSeniorStudent == true -> {
                    context.getString(R.string.senior_student)
                }
                student?.isCollegeStudent == true -> {
                    context.getString(R.string.college_student)
                }
                m104?.isFreshman == true -> {
                    context.getString(R.string.freshman)
                }
                else -> FirebaseRemoteConfigHelper.fetchJobDirectionRemoteConfig(context)
            }
        } else if (mainTabs.getOrNull(tabPosition) == MainTab.COMPANY) {
            // The remote-config title wins unless it is empty, in which case the tab's own string
            // resource is used.
            FirebaseRemoteConfigHelper.getMainTabCompanyTitle().ifEmpty {
                context.getString(tab.tabNameRes)
            }
        } else {
            context.getString(tab.tabNameRes)
        }

        val iconDrawable = context.takeDrawable(tab.iconRes)
        binding.icon.setImageDrawable(iconDrawable)

        // The selector picks its color by selected state, so the label color follows whichever tab
        // the tab layout marks as selected.
        val iconColor = context.takeColorStateList(
            R.color.selector_pumpkin_orange_second_gray_by_is_selected
        )
        binding.label.setTextColor(iconColor)
        binding.label.paint.isFakeBoldText = true

        return binding
    }

}
