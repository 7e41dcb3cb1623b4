/*
 * Divider for horizontally laid-out lists. drawVertical paints a vertical strip just left of each
 * qualifying child, spanning the list height minus optional top and bottom margins. The builder
 * methods set those margins in dp or px and how many leading and trailing children to skip. The
 * skip counts live in this class's own fields, which drawVertical reads, because the superclass
 * keeps its copies private.
 */
package com.m104.presentation.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalListItemDecoration extends OffsetListItemDecoration
{
    private final Context mContext;
    /**
     * Margins are kept in pixels; withTopMargin and withBottomMargin convert dp input.
     */
    private int mTopMargin = 0;
    private int mBottomMargin = 0;
    private int mDividerOnLastItem = 0;
    private int mHeadOffset = 0;
    private int mTailOffset = 0;

    public HorizontalListItemDecoration(Context context)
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
     * 設置上方的 margin，<br>
     * 若 dimen 為 DENSITY_INDEPENDENT_PIXELS，則 margin 需乘上螢幕解析度，<br>
     * 若 dimen 為 PIXELS，則 margin 直接取值
     *
     * @param margin 上方間距
     * @param dimen 間距單位
     * @return 分隔線
     */
    public HorizontalListItemDecoration withTopMargin(int margin, int dimen)
    {
        // dimen 0 multiplies by the display density and truncates, e.g. 5 at density 1.5 gives 7
        // px. dimen 1 keeps the value as is, and any other value leaves the old margin.
        switch (dimen)
        {
            case 0:
                mTopMargin = (int)(margin * getDensity(mContext));
                break;
            case 1:
                mTopMargin = margin;
                break;
        }
        return this;
    }

    /**
     * 設置下方的 margin，<br>
     * 若 dimen 為 DENSITY_INDEPENDENT_PIXELS，則 margin 需乘上螢幕解析度，<br>
     * 若 dimen 為 PIXELS，則 margin 直接取值
     *
     * @param margin 下方間距
     * @param dimen 間距單位
     * @return 分隔線
     */
    public HorizontalListItemDecoration withBottomMargin(int margin, int dimen)
    {
        switch (dimen)
        {
            case 0:
                mBottomMargin = (int)(margin * getDensity(mContext));
                break;
            case 1:
                mBottomMargin = margin;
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
    public HorizontalListItemDecoration withDrawDividerOnLastItem(boolean isDrawDividerOnLastItem)
    {
        if (isDrawDividerOnLastItem)
        {
            mDividerOnLastItem = 0;
        }
        else
        {
            mDividerOnLastItem = 1;
        }

        // The flag is also forwarded to FlexibleItemDecoration's own handling.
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
        // Zero or negative counts become 0, meaning no leading child is skipped.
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
        // Uses the same clamping as the head count. The draw loop always drops one final child on
        // top of this count.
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
        final int top;
        final int bottom;
        // With clipToPadding, the line sits inside the padding plus margins and the canvas is
        // clipped to the padded box, so dividers never paint over padding. Without it, only the
        // margins inset the line.
        if (parent.getClipToPadding())
        {
            top = parent.getPaddingTop() + mTopMargin;
            bottom = parent.getHeight() - parent.getPaddingBottom() - mBottomMargin;
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        else
        {
            top = mTopMargin;
            bottom = parent.getHeight() - mBottomMargin;
        }

        final int childCount = parent.getChildCount();
        // Example: 6 children with head 1 and tail 0 gives i from 1 to 4, so the first and last
        // children get no divider. A head or tail that is too large makes the range empty.
        for (int i = mHeadOffset; i < (childCount - mTailOffset - 1); i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            if (shouldDrawDivider(holder))
            {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // 分隔線繪製在 item 的左側
                final int right = mBounds.left + Math.round(child.getTranslationX());
                // The strip's width comes from the inherited divider drawable, which places it
                // immediately before the child.
                final int left = right - mDivider.getIntrinsicWidth();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }

        canvas.restore();
    }

}
