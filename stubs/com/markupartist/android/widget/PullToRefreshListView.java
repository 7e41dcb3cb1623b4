/*
 * Stand-in for markupartist's PullToRefreshListView (com.markupartist.android.widget, the
 * customized fork the old version was built with; not on Maven). Only the members the old version
 * calls: a ListView with a header that, when the list is pulled down at its top, calls
 * OnRefreshListener.onRefresh(); plus the fork's extras: a switch that turns pulling off, the total
 * page count, the header's original top padding, and the measured scroll height of all rows that
 * the quick-return bars read.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;

    private OnRefreshListener onRefreshListener;
    private final TextView refreshHeader;
    private int refreshState = IDLE;
    private boolean isCanRefresh = true;
    private int totalPage;
    private int refreshOriginalTopPadding;
    private float lastMotionY = -1;
    private int[] itemOffsetY;
    private boolean scrollIsComputed;
    private int listHeight;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshOriginalTopPadding = refreshHeader.getPaddingTop();
        // The header stays GONE until a drag passes the threshold; unlike markupartist's widget,
        // whose header sits above the first row and grows with its top padding as the finger
        // moves, nothing here follows the finger.
        refreshHeader.setVisibility(View.GONE);
        addHeaderView(refreshHeader, null, false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        setSelection(1);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setIsCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getRefreshOriginalTopPadding() {
        return refreshOriginalTopPadding;
    }

    public void setRefreshOriginalTopPadding(int padding) {
        refreshOriginalTopPadding = padding;
        refreshHeader.setPadding(refreshHeader.getPaddingLeft(), padding, refreshHeader.getPaddingRight(), refreshHeader.getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The pull is measured from the ACTION_DOWN point against a fixed 60 dp, not
                // against the header's height as in the library; on a density of 2 the finger must
                // travel more than 120 pixels with the first row showing.
                if (isCanRefresh && refreshState != REFRESHING && getFirstVisiblePosition() == 0 && lastMotionY >= 0
                        && event.getY() - lastMotionY > refreshThreshold()) {
                    refreshState = PULLING;
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshHeader.setText("\u2193");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshState == PULLING) {
                    // Here the refresh starts as soon as the finger lifts after the threshold was
                    // passed, whatever the finger did after that point.
                    prepareForRefresh();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
                lastMotionY = -1;
                break;
        }
        return super.onTouchEvent(event);
    }

    private float refreshThreshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    private void prepareForRefresh() {
        refreshState = REFRESHING;
        refreshHeader.setVisibility(View.VISIBLE);
        refreshHeader.setText("\u2026");
    }

    /** Resets the header to its normal state once a refresh has finished. */
    public void onRefreshComplete() {
        refreshState = IDLE;
        refreshHeader.setVisibility(View.GONE);
        refreshHeader.setPadding(refreshHeader.getPaddingLeft(), refreshOriginalTopPadding, refreshHeader.getPaddingRight(), refreshHeader.getPaddingBottom());
        if (getFirstVisiblePosition() == 0) {
            setSelection(1);
        }
    }

    /** Measures every row of the adapter and records where each one starts. */
    public void computeScrollY() {
        ListAdapter adapter = getAdapter();
        listHeight = 0;
        if (adapter == null) {
            scrollIsComputed = false;
            return;
        }
        int count = adapter.getCount();
        itemOffsetY = new int[count];
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, this);
            view.measure(widthSpec, heightSpec);
            itemOffsetY[i] = listHeight;
            listHeight += view.getMeasuredHeight();
        }
        scrollIsComputed = true;
    }

    public boolean scrollYIsComputed() {
        return scrollIsComputed;
    }

    public int getListHeight() {
        return listHeight;
    }

    /** How far the list has scrolled from its top, from the offsets computeScrollY measured. */
    public int getComputedScrollY() {
        int pos = getFirstVisiblePosition();
        View view = getChildAt(0);
        if (view == null || itemOffsetY == null || pos >= itemOffsetY.length) {
            return 0;
        }
        return itemOffsetY[pos] - view.getTop();
    }
}
