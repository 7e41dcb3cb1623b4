/*
 * Only the rows that cover the visible width are kept as children. Each layout pass turns the
 * wanted offset nextX into a shift dx against the laid-out offset currentX. It then removes
 * children pushed past either edge into removedViews, adds adapter rows at the right and then the
 * left edge (reusing removed views), and places the children from displayOffset. Drags, flings and
 * setSelection only change nextX or the Scroller and request a layout, so children change only
 * inside onLayout. leftViewIndex and rightViewIndex bracket the adapter positions shown, and maxX,
 * the furthest offset, is set once the last row has been measured.
 */
package com.m104.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays the adapter's views side by side and scrolls and flings sideways. Views that
 * leave the screen are kept for reuse. After every layout pass the first visible position is
 * reported to the OnScrollViewListener, so callers can load more rows near the end.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public interface OnScrollViewListener {
        void onScrollView(AdapterView<?> view, int firstVisibleItem);
    }

    private ListAdapter adapter;
    // Position of the view just left of the first one shown, and of the next one to add on the
    // right.
    private int leftViewIndex = -1;
    private int rightViewIndex = 0;
    /**
     * Scroll offset, in pixels from the start of the first row, that the current children are laid
     * out for.
     */
    private int currentX;
    /**
     * Offset wanted by the next layout pass; onLayout clamps it to the range 0 to maxX before
     * using it.
     */
    private int nextX;
    /**
     * Stays Integer.MAX_VALUE, so there is no right-hand limit, until the last adapter row has
     * been added and measured.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child; it shrinks when a row is added on the left and grows
     * when the first child is removed.
     */
    private int displayOffset = 0;
    private boolean dataChanged = false;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views removed from either edge, passed back to adapter.getView as convertView; poll gives
     * null when the queue is empty, so the adapter then makes a new view.
     */
    private final Queue<View> removedViews = new LinkedList<View>();
    private OnItemClickListener onItemClickListener;
    private OnScrollViewListener onScrollViewListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The scroll position is kept, so rows appended by paging show up to the right.
            dataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Unlike onChanged, an invalidated data set drops every child and goes back to the
            // start.
            reset();
            invalidate();
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public void setOnScrollView(OnScrollViewListener listener) {
        onScrollViewListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistered first so the old adapter no longer triggers layouts of this view.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the given position starts at the left edge, once the rows are laid out. */
    @Override
    public void setSelection(int position) {
        // A position that is not among the current children leaves x at 0, which scrolls to the
        // start. A shown one gives its content offset, e.g. currentX 300 and child left 40 give
        // 340.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (leftViewIndex + 1 + i == position) {
                x = currentX + getChildAt(i).getLeft();
                break;
            }
        }
        nextX = x;
        requestLayout();
    }

    private synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        removedViews.clear();
        // The InLayout form removes children without requesting another layout, since reset also
        // runs inside onLayout.
        removeAllViewsInLayout();
    }

    private void addAndMeasureChild(View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Rows without layout params get their own width and the full height of the list.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // viewPos -1 appends at the right end and 0 inserts before the first child; the last
        // argument keeps this add from requesting a layout.
        addViewInLayout(child, viewPos, params, true);
        // The row is offered at most the list's own width and height.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }

        // After an adapter change all children are dropped and rebuilt from position 0, with nextX
        // set to the old offset so this same pass scrolls back to where the list was.
        if (dataChanged) {
            int oldCurrentX = currentX;
            reset();
            nextX = oldCurrentX;
            dataChanged = false;
        }

        // While a fling runs, the Scroller gives the offset for this frame.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            // Reaching either bound also ends a running fling.
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // dx is the shift applied to every child in this pass: with currentX 100 and nextX 130
        // (finger moved 30 px left), dx is -30 and the rows move 30 px left.
        int dx = currentX - nextX;
        // Removal comes before filling so the freed views can be reused for the rows added next.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;

        if (onScrollViewListener != null) {
            // Reports the first adapter position shown, leftViewIndex + 1, on every layout pass,
            // even when nothing moved.
            onScrollViewListener.onScrollView(this, leftViewIndex + 1);
        }

        // Each posted layout advances the fling by one frame, until the Scroller finishes or a
        // bound stops it.
        if (!scroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void fillList(int dx) {
        // Edges are read from the children before the shift, so both fill loops add dx when
        // testing them.
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Rows are added while the shifted right edge is still inside the width: an edge of 400
        // with dx -30 and width 480 gives 370 < 480, so one more row is added.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // The scroll limit is known once the last row has been measured.
            if (rightViewIndex == adapter.getCount() - 1) {
                // maxX is the offset at which the last row's right edge meets the list's right
                // edge: currentX 0, rightEdge 900 and width 480 give 420. Content narrower than
                // the list gives 0.
                maxX = Math.max(currentX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Rows are added until the shifted left edge reaches 0 or position 0 is shown.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // displayOffset moves left by the added width so the former first child keeps its
            // place.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child whose shifted right edge is at or left of 0 is fully hidden. Its width is added
        // to displayOffset so the next child starts where it did.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        // On the right only the index steps back; displayOffset counts from the left and stays as
        // it is.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // The shift is applied once here, then the children are laid out edge to edge from the
            // new offset.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the touch first, and the detector always sees it as well, so a drag that
        // starts on a clickable row still scrolls the list.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling. Returning true keeps the detector reporting the rest
            // of the gesture.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Locked on the view, like onLayout and reset, because these methods change the same
            // scroll state.
            synchronized (HorizontalListView.this) {
                // The velocity is negated because moving the finger right lowers the offset; the
                // fling stays between 0 and maxX.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which raises the offset;
                // onLayout clamps the sum.
                nextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect viewRect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(viewRect);
                if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                    // Child i shows adapter position leftViewIndex + 1 + i.
                    int position = leftViewIndex + 1 + i;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(HorizontalListView.this, child, position, adapter.getItemId(position));
                    }
                    break;
                }
            }
            return true;
        }
    };
}
