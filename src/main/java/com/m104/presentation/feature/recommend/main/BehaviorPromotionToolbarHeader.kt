/*
 * Controls an app bar above two recycler lists inside a coordinator layout. At the start of each
 * nested scroll it caches the search bar, banner and list views and measures their heights. On
 * each pre-scroll it lets the app bar move only after the visible list has passed a threshold
 * item. It also recolours the search bar and pads the list footers according to scroll progress.
 * Results reach the screen through the callback field, and unlockScroll returns everything to the
 * top. The views stay null until onStartNestedScroll has run, so the pre-scroll work finds nothing
 * before that.
 */
package com.m104.presentation.feature.recommend.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.m104.presentation.R
import com.m104.presentation.util.color.ColorUtil
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class BehaviorPromotionToolbarHeader(private val context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    /**
     * Optional listener; every report is skipped while it is null.
     */
    var callback: BehaviorPromotionToolbarHeaderCallback? = null
    /**
     * Stays -1 until onStartNestedScroll reads the platform status_bar_height dimension, and
     * remains -1 if that resource is not found.
     */
    private var statusBarHeight: Int
    private var searchBarHeight: Int
    private var vAppBarLayout: AppBarLayout? = null
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var originTop: Int
    private var originBottom: Int
    private var vPromotionBanner: View? = null
    /**
     * Denominator of the scroll progress, captured at each nested scroll start.
     */
    private var totalMargin: Float
    private var vSearchBarContainer: View? = null
    private var vSearchBar: View? = null
    private var rvListRecommend: RecyclerView? = null
    private var rvListNew: RecyclerView? = null
    /**
     * Lowest first-visible item position at which the app bar may scroll; refreshed from
     * FirebaseRemoteConfigHelper at each nested scroll start.
     */
    private var mRecommendAdScrollOffIndex: Int = 0
    /**
     * Last reported scrollability, so onAppBarScrollable fires only when it changes.
     */
    private var mPrevListCanBeScrolled = false
    /**
     * The two end colours passed with the progress to ColorUtil.argbEval for the search bar
     * container.
     */
    private val mSearchBarColorAlpha0: Int = ContextCompat.getColor(context, R.color.transparent)
    private val mSearchBarColorAlpha1: Int = ContextCompat.getColor(context, R.color.topbar_orange)

    init {
        statusBarHeight = -1
        searchBarHeight = 0
        originTop = -1
        originBottom = -1
        totalMargin = 1f // prevent divided by zero error
    }

    /**
     * Reports on every nested scroll stop whether the visible list's first visible item is past
     * position 0.
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        callback?.onListHeaderIsScrolledOut(isListHeaderScrolledOut)
    }

    /**
     * The app bar's bottom edge clamped at 0; before any app bar is cached, the fallback is also
     * clamped at 0 or above.
     */
    private val currentScrollMargin: Int
        get() = vAppBarLayout?.let { Math.max(0.0, it.bottom.toDouble()).toInt() }
            ?: Math.max(0.0, 0 - searchBarHeight - statusBarHeight.toDouble()).toInt()

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Layout preview: accept the scroll without touching resources or views.
        if (child.isInEditMode) {
            return true
        }

        mRecommendAdScrollOffIndex = FirebaseRemoteConfigHelper.getRecommendAdScrollOffIndex()

        // disable drag to scroll
        setDragCallback(object : DragCallback() {
            // Always false, so the app bar cannot be dragged by touch and moves only through
            // nested scrolls of the lists.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })

        // Reports early if the list is already past its first item when a scroll begins; this uses
        // the views cached by the previous start, before they are refreshed below.
        if (isListHeaderScrolledOut) {
            callback?.onListHeaderIsScrolledOut(isListHeaderScrolledOut)
        }
        vAppBarLayout = child
        // Resolved only once, using -1 as the unread marker.
        if (statusBarHeight == -1) {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        }
        vSearchBarContainer = parent.findViewById(R.id.search_job_bar_touch_frameLayout)
        // Reads the height as currently laid out, so it is 0 if the container has not been
        // measured yet.
        if (vSearchBarContainer != null) {
            searchBarHeight = vSearchBarContainer!!.height
        }
        vSearchBar = parent.findViewById(R.id.search_job_bar_constraintLayout)
        vPromotionBanner = child.findViewById(R.id.gold_adBannerHeaderView)
        rvListRecommend = parent.findViewById(R.id.list_recommend)
        rvListNew = parent.findViewById(R.id.list_new)
        collapsingToolbarLayout = parent.findViewById(R.id.collapsing_layout)
        originTop = child.top
        originBottom = child.bottom
        // Example: a 600 px banner makes 600 the distance for full progress; without a visible,
        // measured banner, 1 is used.
        totalMargin = (vPromotionBanner?.takeIf { it.isVisible }?.height ?: 0).coerceAtLeast(1).toFloat()

        // Always accepts, so the behaviour sees every nested scroll from either list.
        return true
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // rvListNew wins when both lists are visible; if neither is visible, no layout manager is
        // used.
        val layoutMgr = if (rvListNew?.isVisible == true && rvListNew?.layoutManager != null) {
            rvListNew?.layoutManager as LinearLayoutManager
        } else if (rvListRecommend?.isVisible == true && rvListRecommend?.layoutManager != null) {
            rvListRecommend?.layoutManager as LinearLayoutManager
        } else {
            null
        }
        val firstVisibleItemIndex = layoutMgr?.findFirstVisibleItemPosition() ?: -1
        // Example: with a threshold of 3, a first visible item of 2 gives false and the app bar
        // ignores this scroll, while 3 gives true. No layout manager gives -1, which is false for
        // any threshold of 0 or more.
        val listCanBeScrolled = firstVisibleItemIndex >= mRecommendAdScrollOffIndex
        if (mPrevListCanBeScrolled != listCanBeScrolled) {
            callback?.onAppBarScrollable(listCanBeScrolled)
        }
        mPrevListCanBeScrolled = listCanBeScrolled
        // Only then does the standard behaviour move the app bar and fill consumed; otherwise the
        // list keeps the whole scroll.
        if (listCanBeScrolled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }

        // Deferred to the view's message queue, so colour, progress and padding are computed from
        // the app bar's bounds at that later time.
        child.post {
            val currentScrollMargin = currentScrollMargin.toFloat()
            // Example: a bottom of 300 over a 600 px banner gives 0.5; a bottom of 900 gives 1.5,
            // which is clamped to 1 below.
            var alpha = currentScrollMargin / totalMargin
            if (alpha > 1) {
                alpha = 1f
            }

            val argbEval = ColorUtil.argbEval(alpha, mSearchBarColorAlpha1, mSearchBarColorAlpha0)
            vSearchBarContainer?.setBackgroundColor(argbEval)

            // True only at full progress; the footers are then padded by the app bar height, and
            // otherwise reset to 0.
            val scrollRunOut = alpha == 1f
            vSearchBar?.setBackgroundResource(
                R.drawable.shape_base_entrance_gray_border_entrance_border_radius_8dp
            )
            callback?.onScrollProgress(alpha)
            adjustEmptyFooterViewPadding(rvListNew, scrollRunOut)
            adjustEmptyFooterViewPadding(rvListRecommend, scrollRunOut)
        }
    }

    /**
     * Pads the first scrollable footer of a visible list when it is
     * RecommendJobFragment.EmptyFooterView; hidden lists, other footers and adapters that are not
     * FlexibleAdapter are left alone.
     */
    private fun adjustEmptyFooterViewPadding(recyclerView: RecyclerView?, isExpand: Boolean) {
        if (recyclerView?.isVisible == true) {
            val adapter = recyclerView.adapter as? FlexibleAdapter<*>
            val scrollableFooters = adapter?.scrollableFooters
            if (adapter != null && scrollableFooters.orEmpty().isNotEmpty()) {
                val item = scrollableFooters!![0] as IFlexible<*>
                if (item is RecommendJobFragment.EmptyFooterView) {
                    val update = if (isExpand) {
                        item.setBottomPadding(vAppBarLayout?.height ?: 0)
                    } else {
                        item.setBottomPadding(0)
                    }
                    // Rebinds that footer only when setBottomPadding returns true.
                    if (update) adapter.notifyItemChanged(adapter.getGlobalPositionOf(item))
                }
            }
        }
    }

    /**
     * False until a nested scroll start has cached the app bar, and false when no list is visible;
     * otherwise true once the first visible item is past position 0.
     */
    private val isListHeaderScrolledOut: Boolean
        get() {
            if (vAppBarLayout == null)
                return false

            val layoutMgr = if (rvListNew?.isVisible == true && rvListNew?.layoutManager != null) {
                rvListNew?.layoutManager as LinearLayoutManager
            } else if (rvListRecommend?.isVisible == true && rvListRecommend?.layoutManager != null) {
                rvListRecommend?.layoutManager as LinearLayoutManager
            } else {
                null
            }
            val firstVisibleItemIndex = layoutMgr?.findFirstVisibleItemPosition() ?: -1
            return firstVisibleItemIndex > 0
        }

    /**
     * Resets the header to its starting state: the container gets mSearchBarColorAlpha0, progress
     * is reported as 1, the app bar offset is 0 and both lists go to their first item.
     */
    fun unlockScroll() {
        vSearchBarContainer?.setBackgroundColor(mSearchBarColorAlpha0)
        vSearchBar?.setBackgroundResource(
            R.drawable.shape_base_entrance_gray_border_entrance_border_radius_8dp
        )

        callback?.onScrollProgress(1f)
        // An offset of 0 puts the app bar back at its laid-out position.
        setTopAndBottomOffset(0)
        rvListRecommend?.scrollToPosition(0)
        rvListNew?.scrollToPosition(0)
    }
}
