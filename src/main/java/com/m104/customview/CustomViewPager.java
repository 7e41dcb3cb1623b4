/*
 * A ViewPager whose swiping is off until setPagingEnabled(true) is called. While it is off, both
 * touch handling and interception return false, so swipe gestures are left for other views and
 * never move the pages.
 */
package com.m104.customview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <pre>
 * Override View pager，修改成可以鎖定切換的 ViewPager
 * 可以透過主動呼叫 setPagingEnabled 設為 true 才能切換
 * </pre>
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager does not respond to swipes.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }

        // Returning false declines the gesture, and ViewPager's own drag handling never runs.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

}
