/*
 * The library's round image view; the drawing lives in the app's CircleImageView, which this one
 * takes over under the library's name.
 */
package com.privitra.modules.viewpattern.ui;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends com.m104.customview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
