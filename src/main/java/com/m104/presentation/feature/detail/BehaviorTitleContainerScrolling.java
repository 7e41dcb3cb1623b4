/*
 * Restyles a detail screen's toolbar and title containers as the AppBarLayout it depends on
 * collapses and expands. Each app bar change reaches onDependentViewChanged, which finds and
 * caches the static title container and the toolbar. While the app bar's bottom is below the
 * floating container's height, it applies the collapsing styling on every call; otherwise it
 * applies the expanded styling once. mIsTitleTransforming links the two branches: the collapsing
 * branch sets it and the expanded branch clears it, so the expanded styling reruns only after a
 * pass through the collapsing range.
 */
package com.m104.presentation.feature.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.annimon.stream.function.BiFunction;
import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;
import com.m104.presentation.util.color.ColorUtil;

public class BehaviorTitleContainerScrolling extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Pixel sizes and resolved colours, all set in the attribute constructor; the no-argument
     * constructor leaves them at 0.
     */
    private int mLinearMargin;
    private int mElevationHeight;
    private int mOverlapDimen;
    private int mColorTextBlack;
    private int mColorTextOrange;
    private int mColorTextWhite;
    private int mColorTextTransparent;

    /**
     * True means the expanded styling is still pending. It starts true so that the first call in
     * the expanded range applies that styling.
     */
    private boolean mIsTitleTransforming = true;

    private Toolbar mToolbar;
    private View mFloatingTitleContainer;
    private View mStaticTitleContainer;

    private BiFunction<Boolean, Integer, Integer> mFallbackResFunc;
    private int mFallbackSide = 0;

    public BehaviorTitleContainerScrolling() {
        super();
    }

    public BehaviorTitleContainerScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinearMargin = 0;
        mElevationHeight = (int) context.getResources().getDimension(R.dimen.dimen_4dp);
        mOverlapDimen = (int) context.getResources().getDimension(R.dimen.dimen_12dp);

        mColorTextBlack = ContextCompat.getColor(context, R.color.primary_gray);
        mColorTextOrange = ContextCompat.getColor(context, R.color.pumpkin_orange);
        mColorTextWhite = ContextCompat.getColor(context, R.color.white);
        mColorTextTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    }

    public void setFallbackRes(BiFunction<Boolean, Integer, Integer> res) {
        mFallbackResFunc = res;
    }

    /**
     * Passing true makes the next expanded-range call reapply the expanded styling; passing false
     * skips it until the collapsing branch runs again.
     */
    public void setTitleTransforming(boolean transforming) {
        mIsTitleTransforming = transforming;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * Tints the navigation icon, the overflow icon and every menu item icon with one colour,
     * skipping any icon that is null.
     */
    private void setToolbarIconColor(Toolbar toolbar, @ColorInt int color,
                                     @DrawableRes int navFallbackRes, @DrawableRes int overFlowFallbackRes) {

        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(color);
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.setTint(color);
        }

        Menu menu = toolbar.getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = toolbar.getMenu().getItem(i);
                Drawable drawable = item.getIcon();
                if (drawable != null) {
                    drawable.setTint(color);
                }
            }
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            super.onDependentViewChanged(parent, child, dependency);

            AppBarLayout appBarLayout = (AppBarLayout) dependency;

            if (mFloatingTitleContainer == null) {
                mFloatingTitleContainer = child;
            }
            if (mStaticTitleContainer == null) {
                mStaticTitleContainer = parent.findViewById(R.id.static_title_container);
            }
            if (mToolbar == null) {
                mToolbar = parent.findViewById(R.id.toolbar);
            }

            if (mFloatingTitleContainer != null && mStaticTitleContainer != null
                    && mToolbar != null) {

                // Collapsing range: the app bar's bottom edge lies above the floating container's
                // height.
                if (appBarLayout.getBottom() < mFloatingTitleContainer.getHeight()) {
                    //scroll up, this area include collapsed area and dynamic area

                    int topMargin = -mOverlapDimen;
                    // visibleBottom takes the smaller of the two values, so in this branch it
                    // equals the app bar bottom and invisibleTop is 0. For example, bottom 100 and
                    // container height 150 give visibleBottom 100, invisibleTop 0, elevation
                    // mElevationHeight and percent 0. With percent 0 the icons and title get the
                    // ColorUtil.argbEval result for that value, and the background alpha is 255.
                    int visibleBottom = mFloatingTitleContainer.getHeight() > appBarLayout.getBottom()
                            ? appBarLayout.getBottom() : mFloatingTitleContainer.getHeight();
                    int invisibleTop = visibleBottom - appBarLayout.getBottom();


                    //never let elevation height becomes negative
                    int expandElevationHeight =
                            Math.max(mElevationHeight, mElevationHeight - invisibleTop);
                    expandElevationHeight = Math.max(expandElevationHeight, 0);

                    float percent = (visibleBottom - appBarLayout.getBottom()) / (float) appBarLayout
                            .getBottom();

                    int argbIcon = ColorUtil.argbEval(percent, mColorTextWhite, mColorTextOrange);
                    int argbTxt =
                            ColorUtil.argbEval(percent, mColorTextTransparent, mColorTextBlack);

                    mToolbar.setTitleTextColor(argbTxt);

                    setToolbarIconColor(mToolbar, argbIcon,
                            0,
                            0);

                    Drawable mToolbarDrawable = mToolbar.getBackground();

                    // Alpha falls linearly from 255 at percent 0 to 0 at percent 1; for example,
                    // percent 0.5 gives 127.5, which the int cast makes 127.
                    mToolbarDrawable.setAlpha((int) (255 - percent * 255));

                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) mFloatingTitleContainer.getLayoutParams();
                    // The top margin becomes minus the overlap, shifting the container up by that
                    // amount. The side margins are zeroed and the bottom margin is kept.
                    params.setMargins(0, topMargin, 0, params.bottomMargin);
                    mFloatingTitleContainer.setLayoutParams(params);

                    mFloatingTitleContainer.setElevation(expandElevationHeight);

                    // When the app bar's height equals the toolbar's bottom, the floating
                    // container is hidden and the static one is shown. The toolbar then takes its
                    // fixed collapsed colours, overriding the values set above, and its background
                    // becomes fully transparent.
                    if (dependency.getHeight() == mToolbar.getBottom()) {
                        mFloatingTitleContainer.setVisibility(View.INVISIBLE);

                        //change to collapsed
                        mStaticTitleContainer.setVisibility(View.VISIBLE);

                        mToolbar.setTitleTextColor(mColorTextBlack);
                        setToolbarIconColor(mToolbar, mColorTextOrange, R.drawable.cv_ic_icon_nav_back,
                                R.drawable.ic_icon_more_orange);
                        mToolbarDrawable.setAlpha(0);
                    } else {
                        mFloatingTitleContainer.setVisibility(View.VISIBLE);

                        mStaticTitleContainer.setVisibility(View.INVISIBLE);
                    }

                    // Re-arms the expanded branch so that it restyles once the app bar grows back
                    // past the container height.
                    mIsTitleTransforming = true;
                } else {
                    // Runs once per entry into the expanded range, since it clears the flag at the
                    // end; further app bar changes in that range then change nothing.
                    if (mIsTitleTransforming) {
                        //expand state
                        int topMargin = -mOverlapDimen;

                        CoordinatorLayout.LayoutParams params =
                                (CoordinatorLayout.LayoutParams) mFloatingTitleContainer.getLayoutParams();
                        // The side margins come from mLinearMargin, which the attribute
                        // constructor sets to 0.
                        params.setMargins(mLinearMargin, topMargin, mLinearMargin,
                                params.bottomMargin);
                        mFloatingTitleContainer.setLayoutParams(params);

                        mFloatingTitleContainer.setElevation(mElevationHeight);

                        mFloatingTitleContainer.setVisibility(View.VISIBLE);
                        mStaticTitleContainer.setVisibility(View.INVISIBLE);

                        mToolbar.setTitleTextColor(mColorTextTransparent);
                        //expanded then set color
                        setToolbarIconColor(mToolbar, mColorTextWhite,
                                R.drawable.ic_icon_nav_back_white, R.drawable.ic_icon_more_white);

                        Drawable mToolbarDrawable = mToolbar.getBackground();
                        // Restores the background alpha that the collapsing branch lowers. The
                        // transparent title colour set above hides the toolbar title while the
                        // floating container is shown.
                        mToolbarDrawable.setAlpha(255);

                        mIsTitleTransforming = false;
                    }
                }
            }
        }
        return false;
    }
}
