/*
 * Stand-in for chthai SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, not
 * served). Holds two children: the first (secondary) lies behind at the right edge, the second
 * (main) covers it and can be dragged left to reveal it. Released, the main view settles open or
 * closed; open/close move it from code. setLockDrag stops dragging. A SwipeListener hears opens,
 * closes and every slide (offset 0 closed .. 1 open).
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /**
     * Told of the final state after each settle; used by ViewBinderHelper.
     */
    interface DragStateChangeListener {
        void onStateChanged(boolean opened);
    }

    private View mMainView;
    private View mSecondaryView;
    private boolean mLockDrag = false;
    private boolean mIsOpened = false;
    private int mMainLeft = 0;
    private SwipeListener mSwipeListener;
    private DragStateChangeListener mDragStateChangeListener;
    private final ViewDragHelper mDragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor reads no XML attributes: the library's dragEdge, mode, flingVelocity and
     * minDistRequestDisallowParent attributes are ignored here, so the layout always behaves as a
     * right-edge reveal in the library's normal mode, whereas the library applies what the layout
     * sets.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return !mLockDrag && child == mMainView;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // The left edge is clamped between paddingLeft minus the secondary view's width
                // and paddingLeft, so the main view can only slide left. The library can also drag
                // toward the left, top or bottom edge, while this stub has no setDragEdge and no
                // vertical clamp.
                return Math.max(getPaddingLeft() - revealWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mMainLeft = left - getPaddingLeft();
                if (mSwipeListener != null && revealWidth() > 0) {
                    mSwipeListener.onSlide(SwipeRevealLayout.this, Math.abs(mMainLeft) / (float) revealWidth());
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && -mMainLeft > revealWidth() / 2);
                settle(open, true);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    boolean opened = mMainLeft != 0;
                    if (opened != mIsOpened) {
                        mIsOpened = opened;
                        notifyState();
                    }
                }
            }
        });
    }

    private int revealWidth() {
        return mSecondaryView == null ? 0 : mSecondaryView.getMeasuredWidth();
    }

    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public boolean isDragLocked() {
        return mLockDrag;
    }

    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    void setDragStateChangeListener(DragStateChangeListener listener) {
        mDragStateChangeListener = listener;
    }

    public boolean isOpened() {
        return mIsOpened;
    }

    public boolean isClosed() {
        return !mIsOpened;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private void settle(boolean open, boolean animation) {
        int target = getPaddingLeft() - (open ? revealWidth() : 0);
        if (mMainView == null) {
            mIsOpened = open;
            return;
        }
        if (animation && isLaidOut()) {
            if (mDragHelper.smoothSlideViewTo(mMainView, target, mMainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else if (open != mIsOpened) {
                mIsOpened = open;
                notifyState();
            }
        } else {
            mDragHelper.abort();
            mMainLeft = target - getPaddingLeft();
            mMainView.offsetLeftAndRight(target - mMainView.getLeft());
            if (open != mIsOpened) {
                mIsOpened = open;
                notifyState();
            }
            requestLayout();
        }
    }

    private void notifyState() {
        if (mDragStateChangeListener != null) {
            mDragStateChangeListener.onStateChanged(mIsOpened);
        }
        if (mSwipeListener != null) {
            if (mIsOpened) {
                mSwipeListener.onOpened(this);
            } else {
                mSwipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            mSecondaryView = getChildAt(0);
            mMainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mMainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The main view fills the row; the secondary view keeps its own width and the row's height.
        if (mMainView != null) {
            mMainView.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (mSecondaryView != null) {
            mSecondaryView.measure(MeasureSpec.makeMeasureSpec(mSecondaryView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        if (mSecondaryView != null) {
            mSecondaryView.layout(right - mSecondaryView.getMeasuredWidth(), getPaddingTop(), right,
                    getPaddingTop() + mSecondaryView.getMeasuredHeight());
        }
        if (mMainView != null) {
            if (mIsOpened && mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mMainLeft = -revealWidth();
            }
            int left = getPaddingLeft() + mMainLeft;
            mMainView.layout(left, getPaddingTop(), left + mMainView.getMeasuredWidth(),
                    getPaddingTop() + mMainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockDrag) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
