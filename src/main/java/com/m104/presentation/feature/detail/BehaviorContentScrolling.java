/*
 * Adjusts a detail screen's content under an AppBarLayout in a CoordinatorLayout in two ways. When
 * the app bar moves, onDependentViewChanged resizes the static title container against the
 * floating title container and the toolbar. When a NestedScrollView scrolls vertically,
 * onNestedPreScroll moves the tab indicator to the last section anchor that has reached the tab
 * strip's bottom edge. Views are found by id in the parent on first use and cached in fields; a
 * third anchor set through setTabLastAnchor before the first scroll replaces that lookup.
 */
package com.m104.presentation.feature.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

public class BehaviorContentScrolling extends AppBarLayout.ScrollingViewBehavior {

    private View mToolbar;
    private Toolbar mToolBar;
    private View mFloatingTitleContainer;
    private View mStaticTitleContainer;
    private ConstraintLayout hintConstraintLayout;
    private ConstraintLayout careerFairConstraintLayout;
    private TabLayout mTabLayout;
    private Boolean mIsTabShown = true;
    /**
     * Reused out-arrays for getLocationOnScreen, with index 0 as x and index 1 as y; keeping them
     * as fields means scroll events allocate no arrays.
     */
    private int[] mTabPosition = new int[2];
    private View mAnchor1, mAnchor2, mAnchor3;
    private int[] mSection1Position = new int[2];
    private int[] mSection2Position = new int[2];
    private int[] mSection3Position = new int[2];

    /**
     * Pixel sizes read from dimension resources in the attribute constructor; the no-argument
     * constructor leaves them at 0.
     */
    private int mOverlapDimen;
    private int mToolbarHeight;

    public boolean isHintConstraintLayoutBehaviorEnable = false;
    public boolean isCareerFairConstraintLayoutBehaviorEnable = false;
    private String mToolbarDefaultTitle = "";
    private String mToolbarTargetTitle = "";

    public BehaviorContentScrolling() {}

    public String getToolbarDefaultTitle() {
        return mToolbarDefaultTitle;
    }

    public void setToolbarDefaultTitle(String title) {
        mToolbarDefaultTitle = title;
    }

    public String getToolbarTargetTitle() {
        return mToolbarTargetTitle;
    }

    public void setToolbarTargetTitle(String title) {
        mToolbarTargetTitle = title;
    }

    public BehaviorContentScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlapDimen = (int) context.getResources().getDimension(R.dimen.dimen_12dp);
        mToolbarHeight = (int) context.getResources().getDimension(R.dimen.dimen_56dp);
    }



    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            super.onDependentViewChanged(parent, child, dependency);
            AppBarLayout appBarLayout = (AppBarLayout) dependency;

            if (mStaticTitleContainer == null) {

                mStaticTitleContainer = parent.findViewById(R.id.static_title_container);
            }
            if (mToolbar == null) {

                mToolbar = parent.findViewById(R.id.toolbar);
            }

            // Resizing runs only when all three views are present; otherwise the call does nothing
            // beyond letting the superclass place the child.
            if (mFloatingTitleContainer != null && mStaticTitleContainer != null
                    && mToolbar != null) {
                // App bar collapsed to the toolbar's height or less: the static container takes
                // the floating container's full height.
                if (appBarLayout.getBottom() <= mToolbar.getHeight()) {
                    ViewGroup.LayoutParams params =
                            mStaticTitleContainer.getLayoutParams();
                    params.height = mFloatingTitleContainer.getHeight();
                    mStaticTitleContainer.setLayoutParams(params);
                } else if (appBarLayout.getBottom() >= mFloatingTitleContainer.getTop()) {
                    ViewGroup.LayoutParams params =
                            mStaticTitleContainer.getLayoutParams();
                    // The first term minus the second equals toolbar height minus app bar bottom,
                    // which is negative here because the bottom exceeds the toolbar height. For
                    // example, toolbar 56, overlap 12, floating height 100 and bottom 80 give
                    // max(64, 88) = 88.
                    params.height = Math.max(
                            mToolbar.getHeight() - mOverlapDimen + (mFloatingTitleContainer
                                    .getHeight() - appBarLayout.getBottom()),
                            mFloatingTitleContainer.getHeight() - mOverlapDimen);
                    mStaticTitleContainer.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = mStaticTitleContainer.getLayoutParams();
                    // The height is compared first so that setLayoutParams, which requests a new
                    // layout pass, runs only when the height actually changes.
                    if (params.height != mFloatingTitleContainer.getHeight() - mOverlapDimen) {
                        params.height = mFloatingTitleContainer.getHeight() - mOverlapDimen;
                        mStaticTitleContainer.setLayoutParams(params);
                    }
                }
            }
        }
        // Returning false tells CoordinatorLayout that this callback did not change the child's
        // size or position.
        return false;
    }

    /**
     * A null argument is ignored and the current third anchor is kept. A non-null anchor set
     * before the first scroll also stops onNestedPreScroll from looking up anchor_3.
     */
    public void setTabLastAnchor(View thirdAnchor) {
        if(thirdAnchor != null)
            mAnchor3 = thirdAnchor;
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target,
            int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
            int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Tab syncing reacts only to NestedScrollView targets; the superclass call above still
        // runs for every target.
        if (target instanceof NestedScrollView) {

            // tab
            if (mTabLayout == null) {
                mTabLayout = coordinatorLayout.findViewById(R.id.tabs);
            }

            // anchor
            if (mAnchor1 == null) {
                mAnchor1 = coordinatorLayout.findViewById(R.id.anchor_1);
            }

            if (mAnchor2 == null) {
                mAnchor2 = coordinatorLayout.findViewById(R.id.anchor_2);
            }

            if (mAnchor3 == null) {
                mAnchor3 = coordinatorLayout.findViewById(R.id.anchor_3);
            }
            // mIsTabShown is a nullable Boolean; a null value ends the method here, before
            // unboxing it in the next check would throw.
            if(mIsTabShown == null){
                return;
            }
            if (mIsTabShown) {
                // All four positions are absolute screen coordinates, so the anchors and the tab
                // strip are compared on one axis whatever their parents are.
                mTabLayout.getLocationOnScreen(mTabPosition);
                mAnchor1.getLocationOnScreen(mSection1Position);
                mAnchor2.getLocationOnScreen(mSection2Position);
                mAnchor3.getLocationOnScreen(mSection3Position);
                // Checked from the last section upward, so the deepest anchor at or above the
                // strip's bottom edge wins. For example, tab top 200 and height 48 with anchor 2
                // at 240 and anchor 3 at 600 select tab 1. getTabAt guards each index in case the
                // strip holds fewer tabs.
                if (mSection3Position[1] <= mTabPosition[1] + mTabLayout.getHeight()) {
                    if (mTabLayout.getTabAt(2) != null) {
                        mTabLayout.setScrollPosition(2, 0, true);
                    }
                } else if (mSection2Position[1] <= mTabPosition[1] + mTabLayout.getHeight()) {
                    if (mTabLayout.getTabAt(1) != null) {
                        mTabLayout.setScrollPosition(1, 0, true);
                    }

                } else if (mSection1Position[1] <= mTabPosition[1] + mTabLayout.getHeight()) {
                    if (mTabLayout.getTabAt(0) != null) {
                        mTabLayout.setScrollPosition(0, 0, true);
                    }
                } else {
                    // No anchor has reached the strip yet, so the indicator goes back to tab 0
                    // unless that tab is already selected.
                    if (mTabLayout.getSelectedTabPosition() != 0
                            && mTabLayout.getTabAt(0) != null) {
                        mTabLayout.setScrollPosition(0, 0, true);

                    }
                }
            }
        }
    }
}
