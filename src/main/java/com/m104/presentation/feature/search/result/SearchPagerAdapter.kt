/*
 * Supplies the search result pager with one fragment per tab, either a job result page or a
 * company result page, and takes the page count and titles from the tabs list. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.m104.presentation.feature.search.result

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.m104.presentation.R
import com.m104.presentation.feature.search.result.org.SearchOrgResultFragment
import com.m104.presentation.view.fragment.PresentationBaseFragment

class SearchPagerAdapter(
        val tabs: List<SearchResultTab>,
        private val context: Context,
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragmentMap = HashMap<Int, Fragment>()

    // Fragments are created once per position and cached afterwards
    override fun getItem(i: Int): Fragment {
        return this.fragmentMap.getOrPut(i) {
            // A position past the end of tabs falls back to the job result fragment, the same as
            // the JOB tab.
            val fragment: PresentationBaseFragment = when (tabs.getOrNull(i)) {
                null,
                SearchResultTab.JOB -> SearchResultFragment.newInstance()
                SearchResultTab.COMPANY -> SearchOrgResultFragment.newInstance()
            }
            fragment
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * A position with no tab gets the undefined string as its title instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabs.getOrNull(position)?.textRes?.let {
            context.getString(it)
        } ?: context.getString(R.string.undefined)
    }
}
