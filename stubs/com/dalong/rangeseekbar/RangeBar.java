/*
 * Stand-in for RangeBar of com.dalong.rangeseekbar (a repackaged edmodo RangeBar; origin unknown,
 * not on Maven). Only the members the old version calls: a bar with a number of ticks and two
 * thumbs whose tick indices a listener hears about.
 */
package com.dalong.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds two thumb indices on a bar of ticks, snaps a touch to the nearest tick and reports each
 * change to the listener.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private int tickCount = 3;
    private int leftIndex = 0;
    private int rightIndex = 2;
    private OnRangeBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean draggingLeft;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTickCount(int tickCount) {
        if (tickCount < 2) {
            throw new IllegalArgumentException("tickCount less than 2; invalid tickCount.");
        }
        this.tickCount = tickCount;
        leftIndex = 0;
        rightIndex = tickCount - 1;
        notifyChange();
        invalidate();
    }

    public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
        if (leftThumbIndex < 0 || leftThumbIndex >= tickCount || rightThumbIndex < 0 || rightThumbIndex >= tickCount) {
            throw new IllegalArgumentException("A thumb index is out of bounds.");
        }
        leftIndex = leftThumbIndex;
        rightIndex = rightThumbIndex;
        notifyChange();
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onIndexChangeListener(this, leftIndex, rightIndex);
        }
    }

    private float tickX(int index) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + usable * index / (tickCount - 1);
    }

    private int nearestIndex(float x) {
        float usable = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        int index = Math.round((x - getPaddingLeft()) / usable * (tickCount - 1));
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = nearestIndex(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - tickX(leftIndex)) <= Math.abs(event.getX() - tickX(rightIndex));
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingLeft && index != leftIndex && index <= rightIndex) {
                    leftIndex = index;
                    notifyChange();
                    invalidate();
                } else if (!draggingLeft && index != rightIndex && index >= leftIndex) {
                    rightIndex = index;
                    notifyChange();
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Draws a fixed grey bar, an orange range and two circles, with no tick marks and no colours
     * from attributes, unlike the edmodo RangeBar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float radius = getHeight() / 4f;
        paint.setColor(0xffcccccc);
        canvas.drawLine(tickX(0), y, tickX(tickCount - 1), y, paint);
        paint.setColor(0xffff7800);
        canvas.drawLine(tickX(leftIndex), y, tickX(rightIndex), y, paint);
        canvas.drawCircle(tickX(leftIndex), y, radius, paint);
        canvas.drawCircle(tickX(rightIndex), y, radius, paint);
    }
}
