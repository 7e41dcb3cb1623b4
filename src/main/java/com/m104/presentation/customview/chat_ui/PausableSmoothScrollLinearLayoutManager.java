/*
 * The chat list's vertical layout manager, whose scrolling can be paused: while scrolling is off,
 * the list neither scrolls by touch nor smooth-scrolls to a message.
 */
package com.m104.presentation.customview.chat_ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class PausableSmoothScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean mScrollEnabled = true;

    public PausableSmoothScrollLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (!mScrollEnabled) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
