/*
 * Decoration for vertical lists that draws a horizontal divider along the bottom of each child. It
 * leaves out a configurable number of leading children, a configurable number of trailing ones,
 * and always the final one. withHeadOffset and withTailOffset set those counts and return this for
 * chaining. drawVertical then paints each line across the list width.
 */
package com.m104.presentation.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

/**
 * This list item decoration can draw one divider in end of each item except the last one.
 */
public class OffsetListItemDecoration extends FlexibleItemDecoration
{
    private int mHeadOffset = 0;
    private int mTailOffset = 0;

    private Context mContext;

    public OffsetListItemDecoration(Context context)
    {
        super(context);
        mContext = context;
    }

    /**
     * 設置最前面的 item 數，使其不顯示分隔線
     * @param headOffset 略過的 item 數
     * @return 分隔線
     */
    public OffsetListItemDecoration withHeadOffset(int headOffset)
    {
        // Counts of zero or less are stored as 0, so no child is skipped at that end.
        if (headOffset <= 0)
        {
            mHeadOffset = 0;
        }
        else
        {
            mHeadOffset = headOffset;
        }
        return this;
    }

    /**
     * 設置最後面的 item 數，使其不顯示分隔線
     * @param tailOffset 略過的 item 數
     * @return 分隔線
     */
    public OffsetListItemDecoration withTailOffset(int tailOffset)
    {
        if (tailOffset <= 0)
        {
            mTailOffset = 0;
        }
        else
        {
            mTailOffset = tailOffset;
        }
        return this;
    }

    @Override
    protected void drawVertical(Canvas canvas, RecyclerView parent)
    {
        canvas.save();
        final int left;
        final int right;
        // Under clipToPadding, the line spans only the padded width and drawing is clipped to the
        // padded box; otherwise it spans the whole view.
        if (parent.getClipToPadding())
        {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        }
        else
        {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Example: 5 children with both offsets 0 puts dividers under children 0 to 3.
        for (int i = mHeadOffset; i < (childCount - mTailOffset - 1); i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            if (shouldDrawDivider(holder))
            {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The line's bottom follows the child's translationY, and its height is the
                // divider's intrinsic height.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }

        canvas.restore();
    }

}
