/*
 * Image view whose height always equals the width it is offered, which makes it square.
 */
package com.privitra.modules.viewpattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super.onMeasure runs first, then its result is replaced. Both sides take the width
        // spec's size, so the height spec and the image are ignored; a width spec of 300 px gives
        // 300 by 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = measureWidth;
        setMeasuredDimension(measureWidth, Math.round(measuredHeight));
    }
}
