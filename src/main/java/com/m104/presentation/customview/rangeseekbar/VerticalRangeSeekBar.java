/*
 * Draws the base range seek bar turned a quarter turn, in either direction according to an
 * orientation value read from the styled attributes. Sizes passed to the base are swapped, the
 * canvas is rotated before the base draws, and touch coordinates are remapped so the base's
 * horizontal logic works along the vertical axis.
 */
package com.m104.presentation.customview.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.m104.presentation.R;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public static final int DICTION_LEFT = -1;
    public static final int DICTION_RIGHT = 1;
    private int orientation;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // 方向屬性，預設朝左
        orientation = typedArray.getInt(17, DICTION_LEFT);
        typedArray.recycle();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the base lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == DICTION_LEFT) {
            canvas.rotate(-90);
            // After rotating by -90 degrees the content lies above the view, so it is shifted back
            // into the visible area.
            canvas.translate(-getHeight(), 0);
        } else {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        super.onDraw(canvas);
    }

    @Override
    protected float getEventX(MotionEvent event) {
        if (orientation == DICTION_LEFT) {
            // Example: with height 500, a touch at y 400 maps to 100 along the track, so values
            // grow upward.
            return getHeight() - event.getY();
        }

        return event.getY();
    }

    @Override
    protected float getEventY(MotionEvent event) {
        if (orientation == DICTION_LEFT) {
            return event.getX();
        } else {
            // The cross-axis coordinate is measured from the right edge, matching the clockwise
            // rotation.
            return -event.getX() + getWidth();
        }
    }

}
