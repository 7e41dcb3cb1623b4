/*
 * Serves three fixed notification pages to a ViewPager2 and forwards tab-selection events to the
 * pages that listen for them. Each fragment is created on every request and the latest one is kept
 * in mFragmentsSet, so createFragment returns a new instance each time it is asked. onTabSelected
 * therefore reaches only the pages that have already been created.
 */
package com.m104.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment
import com.m104.presentation.feature.matched.MatchedRuleListFragment
import com.m104.presentation.feature.notify_user.realtime.container.CompanyContactUserContainerFragment

class NotificationFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {

        const val TAB_POSITION_NOTIFY = 0

        const val TAB_POSITION_BROWSE = 1

        const val TAB_POSITION_MATCH = 2

    }

    /**
     * Its size of 3 fixes getItemCount, and its indices match the TAB_POSITION constants.
     */
    private val mFragmentsSet = arrayOfNulls<Fragment>(3)

    override fun getItemCount() = mFragmentsSet.size

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the notify container, 1 the browse page and 2 the matched-rule list.
        val fragment = when (position) {
            TAB_POSITION_NOTIFY -> CompanyContactUserContainerFragment.newInstance()
            TAB_POSITION_BROWSE -> OrgBrowseUserFragment.newInstance()
            TAB_POSITION_MATCH -> MatchedRuleListFragment.newInstance()
            else -> null
        }
        mFragmentsSet[position] = fragment
        return fragment!!
    }

    fun onTabSelected(tab: TabLayout.Tab) {
        // Positions not yet created are still null and are skipped by the type check.
        for (fragment in mFragmentsSet) {
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabSelected(tab)
            }
        }
    }

}
