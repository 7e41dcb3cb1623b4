/*
 * App bar behaviour whose scrolling can be switched off. With scrolling off the app bar neither
 * follows nested scrolls of the content nor can be dragged, so a collapsible header stays where
 * it is (used above an empty list).
 */
package com.m104.presentation.feature.c_profile.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BehaviorAppBarScrolling extends AppBarLayout.Behavior {

    private boolean mScrollEnabled = true;

    public BehaviorAppBarScrolling() {
    }

    public BehaviorAppBarScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the app bar's scrolling on or off, for nested scrolls and for drags alike.
     */
    public void setScrollBehavior(boolean enabled) {
        mScrollEnabled = enabled;
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return mScrollEnabled;
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, @NonNull View target,
                                       int nestedScrollAxes, int type) {
        return mScrollEnabled
                && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
