/*
 * Stand-in for QuickReturnListView (com.markupartist.android.widget, from the fork of
 * markupartist's PullToRefreshListView the old version was built with; not on Maven). Only the
 * member the old version calls on top of PullToRefreshListView: the view that returns when the
 * list scrolls back up.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QuickReturnListView extends PullToRefreshListView {

    private View quickReturnView;

    public QuickReturnListView(Context context) {
        super(context);
    }

    public QuickReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickReturnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setQuickReturnView(View quickReturnView) {
        this.quickReturnView = quickReturnView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (quickReturnView != null && scrollYIsComputed()) {
            int scrollY = getComputedScrollY();
            quickReturnView.setTranslationY(-Math.min(scrollY, quickReturnView.getHeight()));
        }
    }
}
