/*
 * Stand-in for SwipeLayout of daimajia AndroidSwipeLayout (com.daimajia.swipe; not on Maven). Only
 * the members the old version calls: a layout whose last child (the surface) slides to the left to
 * uncover the child behind it, with swipe listeners, layout listeners, open/close and an on/off
 * switch for swiping.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the last child left by the first child's width to uncover it, keeps the open state and
 * tells the swipe and layout listeners; a touch only decides open or close on release.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<OnLayout>();
    private boolean swipeEnabled = true;
    private Status status = Status.Close;
    private float downX;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public Status getOpenStatus() {
        return status;
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (OnLayout listener : new ArrayList<OnLayout>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    public void open() {
        open(true, true);
    }

    /**
     * The smooth flag is ignored and the surface jumps into place, whereas the library animates it
     * when smooth is true.
     */
    public void open(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null) {
            return;
        }
        if (notify && status != Status.Open) {
            for (SwipeListener l : new ArrayList<SwipeListener>(swipeListeners)) {
                l.onStartOpen(this);
            }
        }
        surface.setTranslationX(bottom == null ? 0 : -bottom.getWidth());
        status = Status.Open;
        if (notify) {
            for (SwipeListener l : new ArrayList<SwipeListener>(swipeListeners)) {
                l.onOpen(this);
            }
        }
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (notify && status != Status.Close) {
            for (SwipeListener l : new ArrayList<SwipeListener>(swipeListeners)) {
                l.onStartClose(this);
            }
        }
        surface.setTranslationX(0);
        status = Status.Close;
        if (notify) {
            for (SwipeListener l : new ArrayList<SwipeListener>(swipeListeners)) {
                l.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The surface does not follow the finger and onUpdate is never called, unlike the
                // library, which drags the surface; onHandRelease gets the drag distance where the
                // library passes velocities.
                float dx = event.getX() - downX;
                for (SwipeListener l : new ArrayList<SwipeListener>(swipeListeners)) {
                    l.onHandRelease(this, dx, 0);
                }
                if (dx < 0) {
                    open(true, true);
                } else if (dx > 0) {
                    close(true, true);
                }
                return true;
        }
        return true;
    }
}
