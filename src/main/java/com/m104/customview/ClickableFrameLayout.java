/*
 * A FrameLayout that, once a non-null click listener is set, intercepts every touch gesture from
 * its children. The gesture then reaches this layout's own touch handling, so its listener fires
 * instead of a child consuming the touch.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 改寫 FrameLayout，有設定 click listener 時攔截觸控事件，讓 FrameLayout 的 click listener 執行
 */
public class ClickableFrameLayout extends FrameLayout {
    private View.OnClickListener clickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Passing null clears this field, which turns interception off again.
        this.clickListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception starts from the first down event, so children do not receive the gesture
        // while a listener is set.
        return super.onInterceptTouchEvent(ev) || clickListener != null;
    }

    public ClickableFrameLayout(Context context) {
        super(context);
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
