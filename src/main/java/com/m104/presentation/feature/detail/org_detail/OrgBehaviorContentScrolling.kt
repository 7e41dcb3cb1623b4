/*
 * Keeps a TabLayout's selected tab in step with a vertically scrolling NestedScrollView inside a
 * CoordinatorLayout that also holds an AppBarLayout. Callers register one anchor view per tab
 * index with addAnchor. On every nested pre-scroll the behavior finds the tabs view (R.id.tabs)
 * once, compares each anchor's screen top with the tab bar's bottom, and picks the last anchor
 * that has reached it. The chosen index is applied through a posted runnable, and isUpdatingTab
 * keeps only one update pending at a time. forceUpdateTab reruns the same pass with zero scroll,
 * but only after a nested scroll has cached the CoordinatorLayout.
 */
package com.m104.presentation.feature.detail.org_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.extension.dpToPx

/**
 * [AppBarLayout.ScrollingViewBehavior] that helps CoordinatorLayout, AppBarLayout and
 * NestedScrollView for OrgDetailPage.
 * This behavior will monitor NestedScrollView's scrolling events then change the position of
 * TabLayout's indicator depends on anchor's position, exact as NestedScrollView's scroll position.
 */
class OrgBehaviorContentScrolling : AppBarLayout.ScrollingViewBehavior {

    /**
     * Cached on the first nested pre-scroll; forceUpdateTab returns early until this is set.
     */
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabLayout: TabLayout? = null
    /**
     * Set by forceUpdateTab so the next pass applies the computed index even when it equals the
     * current selection.
     */
    private var forceUpdatingTab = false

    /**
     * Anchor map of all anchors in the scrollable content.
     * The anchor's order follows tabs' order in TabLayout,
     * because map's key is also anchors index.
     * Therefore, we can get anchors as same order as TabLayout.
     */
    private val mAnchorsMap = mutableMapOf<Int, View?>()
    /**
     * Reused buffer for the tab bar's screen x,y, filled on each scroll pass.
     */
    private val mTabPosition = IntArray(2)

    /**
     * True while a posted setScrollPosition is pending; while it is set, no further update is
     * queued unless one is forced.
     */
    private var isUpdatingTab = false
    /**
     * Index most recently queued; -1 means none yet, so the first pass always queues an update
     * because activeIndex is never negative.
     */
    private var lastSelectedIndex = -1

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Re-adding a tab index replaces its earlier anchor; the order of calls does not matter
     * because the scan sorts the keys.
     */
    fun addAnchor(tabIndex: Int, anchorView: View) {
        mAnchorsMap[tabIndex] = anchorView
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only AppBarLayout dependencies are passed on to the parent behavior
        if (dependency is AppBarLayout) {
            super.onDependentViewChanged(parent, child, dependency)
        }
        // Always reports no change to the coordinator, whatever the parent behavior did.
        return false
    }

    /**
     * Accepts only scrolls with a vertical axis, so horizontal-only scrolls never reach
     * onNestedPreScroll.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The parent runs before the early return, so targets that are not a NestedScrollView
        // still get default pre-scroll handling.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Prevent if target view isn't a NestedScrollView
        if (target !is NestedScrollView) {
            return
        }
        if (this.coordinatorLayout == null) {
            this.coordinatorLayout = coordinatorLayout
        }
        if (this.tabLayout == null) {
            // If R.id.tabs is absent, this stays null, the lookup repeats on every scroll, and no
            // tab sync happens.
            this.tabLayout = coordinatorLayout.findViewById(R.id.tabs)
        }
        val tabLayout = this.tabLayout

        /**
         * Check index of anchor that NestedScrollView reaches it.
         * Compare [TabLayout]'s bottom screen position with all anchors.
         */
        if (tabLayout != null && mAnchorsMap.isNotEmpty()) {
            tabLayout.getLocationOnScreen(mTabPosition)
            // Screen y of the tab bar's bottom edge; an anchor whose top is at or above this line
            // counts as reached.
            val tabLayoutBottomPosition = mTabPosition[1] + tabLayout.height
            // Stays at tab 0 when no anchor has reached the tab bar yet.
            var activeIndex = 0

            // find matched anchor index then update active tab indicator.
            for ((tabIndex, anchorView) in mAnchorsMap.toSortedMap()) {
                // Keys are visited in ascending order, so activeIndex ends as the highest anchor
                // that has been reached. For example, anchors 0, 1, 2 with tops at 100, 300, 900
                // and a bar bottom of 400 give 1. Null and GONE anchors are skipped.
                if (anchorView != null && anchorView.visibility != View.GONE && activeIndex < tabLayout.tabCount) {
                    // Prevent when TabLayout provide invalid TabIndex
                    if (tabLayout.getTabAt(tabIndex) != null) {
                        val tabAt = tabLayout.getTabAt(tabIndex)
                        // Tabs that carry a tag are never chosen by scrolling.
                        if (tabAt?.tag == null) {
                            val anchorPosition = IntArray(2)
                            anchorView.getLocationOnScreen(anchorPosition)
                            // One dp of slack lets an anchor sitting just below the bar count. For
                            // example, a top of 402px with 1dp = 3px gives 399, which is at most a
                            // bar bottom of 400.
                            if (anchorPosition[1] - 1.dpToPx() <= tabLayoutBottomPosition) {
                                activeIndex = tabIndex
                            }
                        }
                    }
                }
            }
            /**
             * For NestedScrollView scrolling case, don't need to update tab again.
             * For unchanged case, don't need to update tab again.
             */
            if (forceUpdatingTab || (activeIndex != tabLayout.selectedTabPosition || activeIndex != lastSelectedIndex) && !isUpdatingTab) {
                // mark as no need to force update then update selected tab position.
                forceUpdatingTab = false
                // Set before posting so later scroll events cannot queue another update until the
                // runnable runs.
                isUpdatingTab = true
                lastSelectedIndex = activeIndex

                /**
                 * Update TabLayout position with post and runnable mechanism.
                 * The Runnable will be stacked in RunQueue.
                 */
                tabLayout.post {
                    // Applies the index captured when the runnable was posted, also updating the
                    // selected tab view, then clears the flag so the next change can be queued.
                    if (isUpdatingTab) {
                        tabLayout.setScrollPosition(activeIndex, 0f, true)
                        isUpdatingTab = false
                    }
                }
            }
        }
    }

    /**
     * Force a tab position change.
     */
    fun forceUpdateTab(scrollView: NestedScrollView) {
        // Forcing skips the unchanged-index check, and clearing isUpdatingTab lets this pass queue
        // an update even while one is pending.
        this.forceUpdatingTab = true
        this.isUpdatingTab = false

        // Update Tab position directly
        val coordinatorLayout = this.coordinatorLayout ?: return
        // Zero dx/dy and a scratch consumed array make the pass only recompute the tab. The scroll
        // view is passed as both child and target so the NestedScrollView check succeeds.
        onNestedPreScroll(
            coordinatorLayout,
            scrollView,
            scrollView,
            0,
            0,
            IntArray(2),
            0
        )
    }
}
