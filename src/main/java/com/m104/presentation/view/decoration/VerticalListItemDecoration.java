/*
 * Bottom-edge divider for vertical lists that adds left and right insets to each line.
 * withLeftMargin and withRightMargin take the value in dp (unit 0) or px (unit 1). The head and
 * tail skip counts are kept in this class's own fields because the superclass's are private, and
 * the overriding drawVertical reads only these copies.
 */
package com.m104.presentation.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalListItemDecoration extends OffsetListItemDecoration
{
    private Context mContext;
    private int mLeftMargin = 0;
    private int mRightMargin = 0;
    private int mDividerOnLastItem = 0;
    /**
     * Set only by this class's overrides of withHeadOffset and withTailOffset.
     */
    private int mHeadOffset = 0;
    private int mTailOffset = 0;

    public VerticalListItemDecoration(Context context)
    {
        super(context);
        mContext = context;
    }

    private static float getDensity(Context context)
    {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * 設置左邊的 margin，<br>
     * 若 dimen 為 DENSITY_INDEPENDENT_PIXELS，則 margin 需乘上螢幕解析度，<br>
     * 若 dimen 為 PIXELS，則 margin 直接取值
     *
     * @param margin 左方間距
     * @param dimen 間距單位
     * @return 分隔線
     */
    public VerticalListItemDecoration withLeftMargin(int margin, int dimen)
    {
        // Unit 0 scales by display density and truncates, e.g. 10 at density 2.625 gives 26 px.
        // Unit 1 uses the number as pixels, and other units keep the previous margin.
        switch (dimen)
        {
            case 0:
                mLeftMargin = (int)(margin * getDensity(mContext));
                break;
            case 1:
                mLeftMargin = margin;
                break;
        }
        return this;
    }

    /**
     * 設置右邊的 margin，<br>
     * 若 dimen 為 DENSITY_INDEPENDENT_PIXELS，則 margin 需乘上螢幕解析度，<br>
     * 若 dimen 為 PIXELS，則 margin 直接取值
     *
     * @param margin 右方間距
     * @param dimen 間距單位
     * @return 分隔線
     */
    public VerticalListItemDecoration withRightMargin(int margin, int dimen)
    {
        // Uses the same conversion as the left margin; the result is subtracted from the right end
        // of every line.
        switch (dimen)
        {
            case 0:
                mRightMargin = (int)(margin * getDensity(mContext));
                break;
            case 1:
                mRightMargin = margin;
                break;
        }
        return this;
    }

    /**
     * 設置最後一個 item 不顯示分隔線
     *
     * @param isDrawDividerOnLastItem 是否在最後一行 item 顯示分隔線
     * @return 分隔線
     */
    @Override
    public VerticalListItemDecoration withDrawDividerOnLastItem(boolean isDrawDividerOnLastItem)
    {
        if (isDrawDividerOnLastItem)
        {
            mDividerOnLastItem = 0;
        }
        else
        {
            mDividerOnLastItem = 1;
        }

        // Also passed to FlexibleItemDecoration's own handling of the last item.
        super.withDrawDividerOnLastItem(isDrawDividerOnLastItem);
        return this;
    }

    /**
     * 設置最前面的 item 數，使其不顯示分隔線
     *
     * @param headOffset 略過的 item 數
     * @return 分隔線
     */
    @Override
    public OffsetListItemDecoration withHeadOffset(int headOffset)
    {
        // Returns the base type, so chaining subclass-only setters afterwards needs a cast.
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

    @Override
    public OffsetListItemDecoration withTailOffset(int tailOffset)
    {
        // Zero or negative means no trailing skip beyond the final child, which the draw loop
        // always omits.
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
        // Margins shrink the line inside the padded width, but the clip uses the padding only, so
        // margins never widen the drawable area.
        if (parent.getClipToPadding())
        {
            left = parent.getPaddingLeft() + mLeftMargin;
            right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        else
        {
            left = mLeftMargin;
            right = parent.getWidth() - mRightMargin;
        }

        final int childCount = parent.getChildCount();
        // Example: 7 children with head 2 and tail 1 gives i from 2 to 4, leaving children 0, 1, 5
        // and 6 without a line.
        for (int i = mHeadOffset; i < (childCount - mTailOffset - 1); i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            if (shouldDrawDivider(holder))
            {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The bottom follows the child's translationY, so the line moves with item
                // animations.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }

        canvas.restore();
    }

}
