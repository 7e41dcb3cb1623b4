/*
 * An abstract FrameLayout base for tab items. Each subclass returns from getView the view that
 * represents the tab, which need not be the layout itself.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * <pre>
 *    tab 切換的 customview
 * </pre>
 */
public abstract class CustomTabView extends FrameLayout {
    public CustomTabView(Context context) {
        super(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract View getView();
}
