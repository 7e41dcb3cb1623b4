/*
 * Supplies a three-page ViewPager2 of followed companies, company posts and subscribed jobs, plus
 * the titles and custom views for its tab strip. createFragment builds a new fragment each time
 * it is called and keeps the latest one for each page in the fragmentsSet array, while
 * getItemCount is simply that array's length. getTabView reuses getPageTitle, so tab labels and
 * page order both follow the FollowedPagerPage indices.
 */
package com.m104.presentation.feature.my_followed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.m104.presentation.R
import com.m104.presentation.feature.company_post.list.CompanyPostListFragment
import com.m104.presentation.feature.company_post.list.data.CompanyPostSourcePage
import com.m104.presentation.feature.my_followed.followed_company.FollowedCompanyFragment
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment

/**
 * The tab layout is inflated with no parent view, which this lint suppression covers.
 */
@SuppressLint("InflateParams")
class MyFollowedPagerAdapter(
    private val mContext: Context,
    fragmentActivity: FragmentActivity,
    private val channel: String
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * One slot per page: its size of 3 is the page count, and a null slot means that page has not
     * been created yet.
     */
    val fragmentsSet = arrayOfNulls<Fragment>(3)

    /**
     * A position that matches no FollowedPagerPage index gets the undefined title instead of
     * throwing.
     */
    fun getPageTitle(position: Int): CharSequence {
        return when {
            position == FollowedPagerPage.SAVED_COMPANY.index -> mContext.getString(R.string.tab_title_followed_company)
            position == FollowedPagerPage.COMPANY_POST_LIST.index -> mContext.getString(R.string.company_post)
            position == FollowedPagerPage.SUBSCRIBED_JOB.index -> mContext.getString(R.string.tab_title_subscribed_job)
            else -> mContext.getString(R.string.undefined)
        }
    }

    fun getTabView(position: Int, isSelected: Boolean): View {
        return LayoutInflater.from(mContext).inflate(
            R.layout.tab_text_button,
            null
        ).also { view ->
            view.findViewById<TextView>(R.id.label)!!.also { label ->
                if (isSelected) {
                    label.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkin_orange))
                } else {
                    label.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_gray))
                }
                label.text = getPageTitle(position)
                // Keeping the label as the tag lets a caller recolor it when the selection
                // changes, without another findViewById.
                view.tag = label
            }
        }
    }

    override fun getItemCount(): Int {
        return fragmentsSet.size
    }

    /**
     * Builds a new fragment by position, stores it in the array and returns it, and throws for a
     * position that has no page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
                FollowedPagerPage.SAVED_COMPANY.index -> FollowedCompanyFragment.newInstance()
                FollowedPagerPage.COMPANY_POST_LIST.index -> CompanyPostListFragment.newInstance(
                    channel, CompanyPostSourcePage.FOLLOWED_COMPANY
                )
                FollowedPagerPage.SUBSCRIBED_JOB.index -> SubscribedJobFragment.newInstance()
                else -> throw IllegalStateException("Fragment undefined")
            }.also { fragment ->
                fragmentsSet[position] = fragment
            }
    }
}
