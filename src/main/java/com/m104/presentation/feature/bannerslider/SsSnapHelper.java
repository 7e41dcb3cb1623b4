/*
 * Extends pager-style snapping so that the target page of each fling is reported to a listener
 * whenever it differs from the last page reported.
 */
package com.m104.presentation.feature.bannerslider;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

class SsSnapHelper extends PagerSnapHelper {

    private OnSelectedItemChange onSelectedItemChange;
    private int lastPosition;

    public SsSnapHelper(OnSelectedItemChange onSelectedItemChange) {
        this.onSelectedItemChange = onSelectedItemChange;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

        // Skips -1 (no snap target), a repeat of the last reported page, and positions past the
        // end. Because lastPosition starts at 0, a first snap to item 0 reports nothing.
        if (position != -1 && lastPosition != position && position < layoutManager.getItemCount()) {
            onSelectedItemChange.onSelectedItemChange(position);
            lastPosition = position;
        }

        return position;
    }

    public interface OnSelectedItemChange {
        void onSelectedItemChange(int position);
    }

}
