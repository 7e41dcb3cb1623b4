/*
 * Collapses an AppBarLayout that holds a promotion banner during nested scrolls.
 * onStartNestedScroll caches the app bar, banner, list and collapsing toolbar on first use, and
 * reads a scroll-off index from remote config keyed by the app bar's String tag. onNestedPreScroll
 * lets the default behavior move the app bar only once the list has scrolled far enough, then
 * reports progress as the app bar's bottom edge relative to the banner height. onStartNestedScroll
 * must run before onNestedPreScroll, which reads the cached views.
 */
package com.m104.presentation.feature.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper;

public class BehaviorPromotionAdView extends AppBarLayout.Behavior {

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private View vPromotionBanner;
    private RecyclerView rvList;
    private AppBarLayout vAppBarLayout;

    // do not set 0, avoid devide by zero
    private float totalMargin = 1f;

    private InvokeCallback1<Float> mScrollProgressCallback = null;
    /**
     * -1 means not loaded yet. It is fetched at most once, on the first scroll start whose app bar
     * has a String tag, and while it is -1 every list position passes the check in
     * onNestedPreScroll.
     */
    private int mAdScrollOffIndex = -1;

    public BehaviorPromotionAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setScrollProgressCallback(InvokeCallback1<Float> callback) {
        this.mScrollProgressCallback = callback;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                   AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * Clamped at zero so an app bar pushed fully above the top gives progress 0, not a negative
     * value.
     */
    private int getCurrentScrollMargin() {
        int currentBottomMargin = vAppBarLayout.getBottom();
        return Math.max(currentBottomMargin, 0);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        vAppBarLayout = child;
        if (vAppBarLayout != null && mAdScrollOffIndex == -1
            && vAppBarLayout.getTag() instanceof String) {
            mAdScrollOffIndex = FirebaseRemoteConfigHelper.getAdScrollOffIndex((String)vAppBarLayout.getTag());
        }
        if (vPromotionBanner == null) {
            vPromotionBanner = child.findViewById(R.id.promotion_ad_view);
        }
        if (rvList == null) {
            rvList = parent.findViewById(android.R.id.list);
        }
        if (collapsingToolbarLayout == null) {
            collapsingToolbarLayout = parent.findViewById(R.id.collapsing_layout);
        }
        // 1 is the initial value, so the banner height is read on the first scroll start where it
        // is non-zero, and then kept.
        if (totalMargin == 1f && vPromotionBanner.getHeight() > 0) {
            totalMargin = vPromotionBanner.getHeight();
        }
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The layout manager is cast to LinearLayoutManager, so the list must use one. While the
        // first visible item is below the scroll-off index, the super call is skipped and the app
        // bar stays put.
        if (rvList.getVisibility() == View.VISIBLE
                && rvList.getLayoutManager() != null
                && ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition() >= mAdScrollOffIndex) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
        // Example: banner height 300 and app bar bottom 150 give 0.5; the ratio goes above 1 when
        // the app bar is taller than the banner.
        float scrollProgress = getCurrentScrollMargin() / totalMargin;
        if (mScrollProgressCallback != null) {
            mScrollProgressCallback.invoke(scrollProgress);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }
}
