/*
 * Contract for a page assembled from a title box, a scrolling content area and a bottom bar. Each
 * part is created by a get method from an inflater and a parent, then filled by its matching bind
 * method using data of type T. Scroll, fling and visibility callbacks receive those views so that
 * implementations can restyle them. Hooks for the menu, save status, user events and destroy cover
 * the rest of the page's life. Several methods have empty default bodies, so implementations
 * override only what they need.
 */
package com.m104.presentation.feature.detail

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.data.UserEvent
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.CustomNestedScrollView
import eu.davidea.flexibleadapter.items.IFlexible

interface ViewDetailAdapter<T> {
    /**
     * Returns a drawable resource id for the given menu item id and collapsed state.
     */
    fun getMenuDrawable(isCollapsed: Boolean, menuItemId: Int): Int

    fun getDefaultTitle(): String

    fun getCollapsedTitle(data: T): String

    fun bindSaveStatus(isSaved: Boolean)

    fun onViewScroll(scrollView: CustomNestedScrollView, contentView: View?)
    /**
     * Unlike onViewFling, every view here is nullable, and the default body does nothing.
     */
    @Suppress("EMPTY_BLOCK_STRUCTURE_WARNING")
    fun onViewVisible(
        scrollView: CustomNestedScrollView,
        floatingTitleBoxView: View?,
        staticTitleBoxView: View?,
        contentView: View?,
        bottomView: View?
    ) {
    }
    fun onViewFling(
        scrollView: CustomNestedScrollView,
        isStarted: Boolean,
        floatingTitleBoxView: View?,
        staticTitleBoxView: View?,
        contentView: View?,
        bottomView: View?
    )

    /**
     * for user's event change that might require re-drawn for the view.
     */   
    fun redrawViewOnUserStateChange(currentUserEvent: UserEvent) {
        // do nothing unless overwritten
    }

    /**
     * General onDestroyView, listener for original onDestroyView event.
     */
    fun onDestroyView(view: View)

    fun onOptionsItemSelected(item: MenuItem): Boolean

    /**
     * Each get method only creates a view. Its bind counterpart takes that view and the data to
     * fill it, so get has to run before bind.
     */
    fun getTitleBoxView(inflater: LayoutInflater, parent: ViewGroup): View

    fun bindTitleBoxView(view: View, data: T)

    fun getScrollContentView(inflater: LayoutInflater, parent: ViewGroup): View

    fun bindScrollContentView(view: View, data: T)

    fun getBottomBarView(inflater: LayoutInflater, parent: ViewGroup): View

    fun bindBottomBarView(view: View, data: T)

    fun bindCompanyPostList(
        view: View,
        companyName: String,
        orgNo: String,
        list: List<CompanyPostListResult.Data>,
        hasMorePage: Boolean
    )

    fun getAnchorView(view: View, index: Int): View?
    fun showCareerFairView(view: View, careerFairText: String, adModel: List<BaseAdModel>)
    fun updateList(view: View)
    fun bindSimilar(view: View, list: List<IFlexible<*>>, listener: (Any) -> Boolean)
    /**
     * This method and bindFitnessView both default to doing nothing when an implementation does
     * not override them.
     */
    @Suppress("EMPTY_BLOCK_STRUCTURE_WARNING")
    fun bindDiamondAd(view: View, adList: List<IFlexible<*>>, listener: (BaseAdModel) -> Boolean) {
    }

    @Suppress("EMPTY_BLOCK_STRUCTURE_WARNING")
    fun bindFitnessView(view: View, data: T) {
    }

    fun showTabs(view: View, behavior: AppBarLayout.ScrollingViewBehavior?, tabLayout: TabLayout, inflater: LayoutInflater)

    fun bindMainBannerView(data: T, view: ImageView, listener: BannerLoadListener)
}
