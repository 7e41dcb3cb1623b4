/*
 * Tracks a RecyclerView's scrolling to drive paging and the at-top state. onScrolled records the
 * last visible adapter position for linear, grid or staggered-grid managers. onScrollStateChanged
 * uses that stored value to ask the OnLoadMoreListener for more data once scrolling stops near the
 * end, then reports the state, the position and whether the list is at its top. The two callbacks
 * share lastVisibleItem, so load-more decisions use the position from the most recent scroll.
 */
package com.m104.listener;

import android.annotation.SuppressLint;
import android.os.Build;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AbsListView;

public class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Detected on the first scroll and kept for later calls; subclasses can preset it.
     */
    protected LayoutManagerType layoutManagerType;
    private OnLoadMoreListener loadMoreListener;

    // This is the Number of items BEFORE loading more.
    private int visibleThreshold = 4;
    private int lastVisibleItem;
    /**
     * Holds the last position of each span for staggered grids and is allocated once from the span
     * count.
     */
    private int[] lastPositions;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private OnTopStateListener topStateListener;

    public enum LayoutManagerType {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManagerType == null) {
            // GridLayoutManager extends LinearLayoutManager, so a grid matches this first test and
            // is read through the same findLastVisibleItemPosition.
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // With two spans ending at positions 7 and 9, lastVisibleItem becomes 9.
                lastVisibleItem = findMax(lastPositions);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        scrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Fires only when scrolling has stopped and the list is non-empty; with 20 items and a
        // threshold of 4, a last visible position of 16 or more triggers it. Before any onScrolled
        // call lastVisibleItem is 0, so a list of 4 or fewer items triggers it on its first idle
        // state.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItem >= totalItemCount - this.visibleThreshold) {
            notifyLoadMore();
        }
        if (visibleItemCount > 0 && loadMoreListener != null) {
            loadMoreListener.onScrollPositionChanged(scrollState, lastVisibleItem);
        }
        if (visibleItemCount > 0 && topStateListener != null) {
            // isTop is true when the view can no longer scroll toward its start.
            topStateListener.onTopStateChanged(canScrollUp(recyclerView) == false);
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public boolean canScrollUp(View view) {
        boolean canScrollUp = true;
        // Before API 14, an AbsListView is checked by its first visible position or its first
        // child's top against the padding, and other views also count a positive scrollY.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                canScrollUp = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                canScrollUp = ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
            }
        } else {
            canScrollUp = ViewCompat.canScrollVertically(view, -1);
        }
        return canScrollUp;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setTopStateListener(OnTopStateListener topStateListener) {
        this.topStateListener = topStateListener;
    }

    /**
     * Public so callers can request a page directly; it does nothing when no listener is set.
     */
    public void notifyLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Expects a non-empty array and starts the comparison from its first element.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();

        /**
         * Called on each scroll-state change of a non-empty list with the new state and the last
         * visible position.
         */
        public void onScrollPositionChanged(int scrollState, int lastVisibleItem);

    }

    public interface OnTopStateListener {
        public void onTopStateChanged(boolean isTop);
    }
}
