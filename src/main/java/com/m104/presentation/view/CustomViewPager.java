/*
 * The app's pager whose swiping can be switched off (setPagingEnabled); the behaviour lives in the
 * shared com.m104.customview.CustomViewPager, which this one takes over under the app's name.
 */
package com.m104.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomViewPager extends com.m104.customview.CustomViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
