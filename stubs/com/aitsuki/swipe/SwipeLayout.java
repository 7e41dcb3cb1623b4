/*
 * Stand-in for aitsuki SwipeMenuRecyclerView's SwipeLayout (com.aitsuki:swipe-menu-recyclerview,
 * not served). A row whose content can be dragged sideways to uncover menus behind it: a child with
 * layout_gravity start is the left menu, one with end the right menu, the other child the content.
 * setSwipeFlags says which sides may open (LEFT = 1, RIGHT = 2). The content settles open or closed
 * when released; listeners hear every move through onSwipe(menuView, offset 0..1).
 * Written in Java (as the library is) so Kotlin callers may use both `swipeFlags = x` and
 * `setSwipeFlags(x)`.
 */
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a sideways-swiping row by sorting the children on each add and after inflation: a child
 * with horizontal gravity left is the left menu, right is the right menu, and any other child (the
 * last such one) is the content, which is brought to the front. ViewDragHelper drags only the
 * content, clamped between minus the right menu's width and the left menu's width, as the flags
 * allow. contentLeft keeps the offset so that onLayout puts the content back there. On release the
 * content opens on a fling toward that menu or past half its width; with a 200-pixel left menu,
 * 120 opens to 200, while 80 with no fling closes to 0.
 */
public class SwipeLayout extends FrameLayout {

    public interface Listener {
        void onSwipe(@NonNull View menuView, float swipeOffset);
    }

    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private int swipeFlags = LEFT | RIGHT;
    private final List<Listener> listeners = new ArrayList<>();
    private View contentView;
    private View leftMenu;
    private View rightMenu;
    private int contentLeft = 0;
    private final ViewDragHelper dragHelper;

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == contentView && swipeFlags != 0;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                int min = (swipeFlags & RIGHT) != 0 ? -width(rightMenu) : 0;
                int max = (swipeFlags & LEFT) != 0 ? width(leftMenu) : 0;
                return Math.max(min, Math.min(max, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                contentLeft = left;
                View menu = left > 0 ? leftMenu : rightMenu;
                if (menu != null && menu.getWidth() > 0) {
                    float offset = Math.abs(left) / (float) menu.getWidth();
                    for (Listener l : new ArrayList<>(listeners)) {
                        l.onSwipe(menu, offset);
                    }
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int target;
                if (contentLeft > 0) {
                    target = (xvel > 0 || contentLeft > width(leftMenu) / 2) ? width(leftMenu) : 0;
                } else if (contentLeft < 0) {
                    target = (xvel < 0 || -contentLeft > width(rightMenu) / 2) ? -width(rightMenu) : 0;
                } else {
                    target = 0;
                }
                dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
                invalidate();
            }
        });
    }

    private static int width(@Nullable View v) {
        return v == null ? 0 : v.getWidth();
    }

    public int getSwipeFlags() {
        return swipeFlags;
    }

    public void setSwipeFlags(int flags) {
        swipeFlags = flags;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public boolean isMenuOpened() {
        return contentLeft != 0;
    }

    public void openRightMenu(boolean animate) {
        moveContentTo(-width(rightMenu), animate);
    }

    public void openLeftMenu(boolean animate) {
        moveContentTo(width(leftMenu), animate);
    }

    public void closeMenu(boolean animate) {
        moveContentTo(0, animate);
    }

    public void closeMenu() {
        closeMenu(true);
    }

    private void moveContentTo(int left, boolean animate) {
        View content = contentView;
        if (content == null) return;
        if (animate && ViewCompat.isLaidOut(this)) {
            if (dragHelper.smoothSlideViewTo(content, left, content.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            content.offsetLeftAndRight(left - content.getLeft());
            contentLeft = left;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        assignChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        assignChildren();
    }

    private void assignChildren() {
        leftMenu = null;
        rightMenu = null;
        contentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int g = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : Gravity.NO_GRAVITY;
            int gravity = GravityCompat.getAbsoluteGravity(g, ViewCompat.getLayoutDirection(this))
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (g != Gravity.NO_GRAVITY && gravity == Gravity.LEFT) {
                leftMenu = child;
            } else if (g != Gravity.NO_GRAVITY && gravity == Gravity.RIGHT) {
                rightMenu = child;
            } else {
                contentView = child;
            }
        }
        if (contentView != null) contentView.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        if (contentView != null) {
            contentView.layout(pl + contentLeft, pt, pl + contentLeft + contentView.getMeasuredWidth(),
                    pt + contentView.getMeasuredHeight());
        }
        if (leftMenu != null) {
            leftMenu.layout(pl, pt, pl + leftMenu.getMeasuredWidth(), pt + leftMenu.getMeasuredHeight());
        }
        if (rightMenu != null) {
            int r = right - left - getPaddingRight();
            rightMenu.layout(r - rightMenu.getMeasuredWidth(), pt, r, pt + rightMenu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
