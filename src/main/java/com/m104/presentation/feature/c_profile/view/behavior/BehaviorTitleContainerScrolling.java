/*
 * Drives the collapsing title effect on the profile screen as the app bar scrolls. Each app bar
 * change calls onDependentViewChanged, which caches its child as the floating title container, and
 * the toolbar and the static title container by id. While the app bar's bottom is above the
 * floating container's height, it turns the remaining app bar height into a 0 to 1 proportion
 * that blends toolbar colours, background alpha and floating elevation. When the app bar reaches
 * the toolbar, the static container replaces the floating one. Back in the expanded range, one
 * reset, gated by mIsTitleTransforming, restores the fixed expanded look.
 */
package com.m104.presentation.feature.c_profile.view.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.annimon.stream.function.BiFunction;
import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;
import com.m104.presentation.util.color.ColorUtil;

public class BehaviorTitleContainerScrolling extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Starts true and is set true again on every transforming pass; the expanded-state reset
     * clears it, so that reset runs only once per return from the transforming range.
     */
    private boolean mIsTitleTransforming;

    private int mLinearMargin;

    private int mElevationHeight;

    private int mOverlapDimen;

    private Toolbar mToolbar;
    private View mStaticTitleContainer;

    //上滑浮動條
    private View mFloatingTitleContainer;

    /**
     * Holds the largest (app bar height − toolbar bottom) seen so far and never shrinks, so it is
     * the denominator that maps the current gap into the range 0 to 1.
     */
    private float divider = 0;

    private BiFunction<Boolean, Integer, Integer> mFallbackResFunc;
    private int mFallbackSide = 0;


    //顏色
    private int mColorTextBlack;
    private int mColorTextOrange;
    private int mColorTextWhite;
    private int mColorTextTransparent;


    public BehaviorTitleContainerScrolling() {
        mIsTitleTransforming = true;
    }

    public BehaviorTitleContainerScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsTitleTransforming = true;
        mLinearMargin = 0;
        // The floating container's full elevation in pixels; the transforming branch scales it
        // down as the gap shrinks.
        mElevationHeight = (int) context.getResources().getDimension(R.dimen.dimen_4dp);
        // Both margins stay 0, so the margins set below give the floating container a zero top
        // margin.
        mOverlapDimen = 0;


        mColorTextBlack = ContextCompat.getColor(context, R.color.primary_gray);
        mColorTextOrange = ContextCompat.getColor(context, R.color.pumpkin_orange);
        mColorTextWhite = ContextCompat.getColor(context, R.color.white);
        mColorTextTransparent = ContextCompat.getColor(context, android.R.color.transparent);


    }

    public void setFallbackRes(BiFunction<Boolean, Integer, Integer> func) {
        mFallbackResFunc = func;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    /**
     * The same colour goes to the navigation icon, the overflow icon and every enabled menu item's
     * icon; disabled items keep their old tint, and null drawables are skipped.
     */
    private void setToolbarIconColor(Toolbar toolbar, int color, int fallbackN, int fallbackR) {
        Drawable naviIcon = toolbar.getNavigationIcon();
        if (naviIcon != null) {
            naviIcon.setTint(color);
        }

        Drawable overFlowIcon = toolbar.getOverflowIcon();
        if (overFlowIcon != null) {
            overFlowIcon.setTint(color);
        }

        Menu menu = toolbar.getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = toolbar.getMenu().getItem(i);
                if (item.isEnabled()) {
                    Drawable icon = item.getIcon();
                    if (icon != null) {
                        icon.setTint(color);
                    }
                }
            }
        }

    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            super.onDependentViewChanged(parent, child, dependency);
            AppBarLayout appBarLayout = (AppBarLayout)dependency;
            if (mFloatingTitleContainer == null) {
                mFloatingTitleContainer = child;
            }
            if (mStaticTitleContainer == null) {
                mStaticTitleContainer = parent.findViewById(R.id.static_title_container);
            }
            if (mToolbar == null) {
                mToolbar = parent.findViewById(R.id.toolbar);
            }
            if (mFloatingTitleContainer != null && mStaticTitleContainer != null && mToolbar != null) {

                // The transforming branch runs only while the app bar's bottom edge is above the
                // floating container's height.
                if (appBarLayout.getBottom() < mFloatingTitleContainer.getHeight()) {
                    // The gap is measured before it becomes a ratio; since divider holds the
                    // largest gap, the ratio is at most 1 and falls toward 0 as the app bar
                    // shrinks toward the toolbar.
                    divider = Math.max(divider, dependency.getHeight() - mToolbar.getBottom());
                    // 偏移量 除數的比例 以控制變化
                    final float proportion = (float)(dependency.getHeight() - mToolbar.getBottom()) / divider;
                    // Example: divider 200 and current gap 50 give proportion 0.25 and
                    // revProportion 0.75. The background alpha is then (int)(255 − 191.25) = 63,
                    // and an 8 px elevation becomes 2.
                    int marginTop = -mOverlapDimen;
                    float elevationHeight = mElevationHeight * proportion;
                    // If divider is still 0 and the gap is 0, the division is 0/0 and gives NaN,
                    // so the elevation falls back to 0.
                    elevationHeight = Float.isNaN(elevationHeight) ? 0 : elevationHeight;
                    //由白轉橘
                    float revProportion = 1.0f - proportion;
                    int colorTextOrange = ColorUtil.argbEval(revProportion, mColorTextWhite, mColorTextOrange);
                    //文字由透明轉黑
                    int colorTextTransparent = ColorUtil.argbEval(revProportion, mColorTextTransparent, mColorTextBlack);
                    //設定色彩
                    mToolbar.setTitleTextColor(colorTextTransparent);
                    setToolbarIconColor(mToolbar, colorTextOrange, 0, 0);
                    Drawable background = mToolbar.getBackground();
                    background.setAlpha((int)(255-255*revProportion));

                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)mFloatingTitleContainer.getLayoutParams();
                    // Left and right margins are reset to 0 here, and the bottom margin is kept as
                    // it is.
                    params.setMargins(0, marginTop, 0, params.bottomMargin);
                    mFloatingTitleContainer.setLayoutParams(params);
                    mFloatingTitleContainer.setElevation(elevationHeight);

                    // Fully collapsed: the static container takes the floating one's place, and
                    // the toolbar gets fixed dark and orange colours with a clear background. The
                    // app bar's elevation is animated from its current value over 500 ms, and this
                    // restarts on every callback received in this state.
                    if (dependency.getHeight() <= mToolbar.getBottom()) {
                        mFloatingTitleContainer.setVisibility(View.INVISIBLE);
                        mStaticTitleContainer.setVisibility(View.VISIBLE);
                        mToolbar.setTitleTextColor(mColorTextBlack);
                        setToolbarIconColor(mToolbar, mColorTextOrange, R.drawable.ic_icon_nav_back, R.drawable.ic_icon_more_orange);
                        background.setAlpha(0);
                        ObjectAnimator.ofFloat(appBarLayout, "elevation", mElevationHeight).setDuration(500).start();
                    } else {
                        mFloatingTitleContainer.setVisibility(View.VISIBLE);
                        mStaticTitleContainer.setVisibility(View.INVISIBLE);
                        // While still transforming, the app bar has no elevation of its own, so
                        // only the floating container shows depth.
                        appBarLayout.setElevation(0);
                    }
                    // Re-arms the reset so the expanded look is restored on the next callback
                    // outside this range.
                    mIsTitleTransforming = true;
                } else if (mIsTitleTransforming) {
                    // Expanded-state reset: the floating container is visible at full elevation,
                    // the toolbar title is transparent, the icons are white and the background is
                    // opaque.
                    int marginTop = -mOverlapDimen;
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)mFloatingTitleContainer.getLayoutParams();
                    layoutParams.setMargins(mLinearMargin, marginTop, mLinearMargin, layoutParams.bottomMargin);
                    mFloatingTitleContainer.setLayoutParams(layoutParams);
                    mFloatingTitleContainer.setElevation(mElevationHeight);
                    mFloatingTitleContainer.setVisibility(View.VISIBLE);
                    mStaticTitleContainer.setVisibility(View.INVISIBLE);
                    mToolbar.setTitleTextColor(mColorTextTransparent);
                    setToolbarIconColor(mToolbar, mColorTextWhite, R.drawable.ic_icon_nav_back_white, R.drawable.ic_icon_more_white);
                    Drawable background = mToolbar.getBackground();
                    background.setAlpha(255);
                    mIsTitleTransforming = false;
                }
            }
        }
        return false;
    }

}
