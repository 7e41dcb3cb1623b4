/*
 * Resizes the profile screen's static title container as the app bar in the same CoordinatorLayout
 * moves. Every change to the AppBarLayout calls onDependentViewChanged. It first lets the base
 * scrolling behaviour place the child, then finds the toolbar and the static container by id, and
 * the floating container as the sibling that BehaviorTitleContainerScrolling moves, once and caches
 * them. When all three are found, it picks the static container's height from the app bar's height
 * and bottom, the toolbar and the floating container.
 */
package com.m104.presentation.feature.c_profile.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;

public class BehaviorContentScrolling extends AppBarLayout.ScrollingViewBehavior {

    private int mOverlapDimen;

    private View mToolbar;
    private View mStaticTitleContainer;

    private View mFloatingTitleContainer;


    public BehaviorContentScrolling() {
    }

    public BehaviorContentScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overlap is read once, in pixels; the no-argument constructor leaves it at 0, so the
        // formula below then subtracts nothing.
        mOverlapDimen = (int) context.getResources().getDimension(R.dimen.dimen_12dp);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only an AppBarLayout counts as a dependency, so CoordinatorLayout calls
        // onDependentViewChanged whenever the app bar moves or resizes.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // The base behaviour offsets the child below the app bar before any height is changed
            // here.
            super.onDependentViewChanged(parent, child, dependency);
            AppBarLayout appBarLayout = (AppBarLayout)dependency;
            if (mStaticTitleContainer == null) {
                mStaticTitleContainer = parent.findViewById(R.id.static_title_container);
            }
            if (mToolbar == null) {
                mToolbar = parent.findViewById(R.id.toolbar);
            }
            // The floating container is the sibling that BehaviorTitleContainerScrolling moves.
            for (int i = 0; mFloatingTitleContainer == null && i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof BehaviorTitleContainerScrolling) {
                    mFloatingTitleContainer = view;
                }
            }
            if (mFloatingTitleContainer != null && mStaticTitleContainer != null && mToolbar != null) {
                // Once the app bar is no taller than the toolbar's bottom edge, the static
                // container takes the floating container's full height.
                if (dependency.getHeight() <= mToolbar.getBottom()) {
                    ViewGroup.LayoutParams layoutParams = mStaticTitleContainer.getLayoutParams();
                    layoutParams.height = mFloatingTitleContainer.getHeight();
                    mStaticTitleContainer.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = mStaticTitleContainer.getLayoutParams();
                    // With toolbar 56, overlap 12, floating 100 and app bar bottom 80 this gives
                    // max(64, 88) = 88; at bottom 40 it gives max(104, 88) = 104, so the height
                    // grows as the app bar's bottom rises and never drops below floating height
                    // minus overlap.
                    layoutParams.height = Math.max(mToolbar.getHeight() - mOverlapDimen + (mFloatingTitleContainer.getHeight() - appBarLayout.getBottom()), mFloatingTitleContainer.getHeight() - mOverlapDimen);
                    mStaticTitleContainer.setLayoutParams(layoutParams);
                }
            }
        }
        // The base call's result is discarded and false is returned on every path.
        return false;
    }

}
