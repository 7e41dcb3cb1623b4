/*
 * Draws horizontal dividers under the attached children of a vertical RecyclerView, skipping a set
 * number of children at the head and tail of the visible set. The two builder setters clamp their
 * counts to zero or more, and drawVertical reads the stored offsets on every pass, so they take
 * effect from the next draw. The divider drawable, the bounds buffer and the shouldDrawDivider
 * test come from FlexibleItemDecoration, and this class replaces its vertical drawing.
 */
package com.m104.presentation.customview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

public class OffsetListItemDecoration extends FlexibleItemDecoration {
    private Context mContext;
    private int mHeadOffset = 0, mTailOffset = 0;

    public OffsetListItemDecoration(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Sets Divider for nth Position.
     *
     * @param headOffset 開頭要略過幾個畫分隔線
     * @return this Builder, for chaining calls.
     */
    public OffsetListItemDecoration withHeadOffset(int headOffset) {
        // Counts of zero or less are clamped to 0, so the loop in drawVertical never starts before
        // the first child.
        if (headOffset <= 0)
            mHeadOffset = 0;
        else
            mHeadOffset = headOffset;
        return this;
    }

    /**
     * Sets Divider for nth Position.
     *
     * @param tailOffset 尾巴刪幾個內容後要畫分隔線
     * @return this Builder, for chaining calls.
     */
    public OffsetListItemDecoration withTailOffset(int tailOffset) {
        // Clamped the same way as the head count; the value is subtracted from the loop's upper
        // bound.
        if (tailOffset <= 0)
            mTailOffset = 0;
        else
            mTailOffset = tailOffset;
        return this;
    }

    @Override
    protected void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span only the padded area and the canvas is
        // clipped to match.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // These are attached-child indexes, not adapter positions, and the extra -1 always leaves
        // the last attached child without a divider; with 10 children, head 2 and tail 1, dividers
        // go under children 2 through 7.
        for (int i = mHeadOffset; i < childCount - mTailOffset - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (shouldDrawDivider(holder)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding the translation keeps the divider under an item while it is shifted
                // vertically.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        // Restoring undoes the clipRect so later drawing on the same canvas is not clipped.
        canvas.restore();
    }
}
