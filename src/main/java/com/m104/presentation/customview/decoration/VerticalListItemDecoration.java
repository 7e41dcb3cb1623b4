/*
 * Draws inset horizontal dividers for a vertical RecyclerView, choosing which items get one by
 * adapter position instead of by child index. Builder setters record left and right insets, in
 * pixels or dp, and head and tail counts. The head and tail overrides store into this class's own
 * fields, and those are the ones drawVertical reads. Each attached child's adapter position is
 * checked against the range from the head count to the item count minus the tail count.
 */
package com.m104.presentation.customview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalListItemDecoration extends OffsetListItemDecoration {
    private Context mContext;
    private int mLeftMargin = 0, mRightMargin = 0;
    private int mDividerOnLastItem = 1;
    private int mHeadOffset = 0, mTailOffset = 0;

    public VerticalListItemDecoration(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Scale factor from dp to pixels for this context's display.
     */
    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets left margin of the Dividers.
     * Please pay attention, this margin will be handled to be relative to direction
     *
     * @param dimen             is the dimension of margin
     * @param dimensionConstant 1 for pixels, 0 for dp
     * @return this Builder, for chaining calls.
     */
    public VerticalListItemDecoration withLeftMargin(int dimen, int dimensionConstant) {
        // FIXME: 是否有更好的(理應自動的)檢查方式??
        if (dimensionConstant == 1)
            mLeftMargin = dimen;
        else if (dimensionConstant == 0)
            mLeftMargin = (int) (dimen * getDensity(mContext));
        // With dimensionConstant 0, a value of 15 at density 2.625 becomes (int) 39.375 = 39
        // pixels; a constant other than 0 or 1 leaves the margin unchanged.
        return this;
    }

    /**
     * Sets right margin of the Dividers.
     * Please pay attention, this margin will be handled to be relative to direction
     *
     * @param dimen             is the dimension of margin
     * @param dimensionConstant 1 for pixels, 0 for dp
     * @return this Builder, for chaining calls.
     */
    public VerticalListItemDecoration withRightMargin(int dimen, int dimensionConstant) {
        // FIXME: 是否有更好的(理應自動的)檢查方式??
        if (dimensionConstant == 1)
            mRightMargin = dimen;
        else if (dimensionConstant == 0)
            mRightMargin = (int) (dimen * getDensity(mContext));
        // Uses the same conversion as the left margin; drawVertical subtracts this value from the
        // divider's right edge.
        return this;
    }

    /**
     * The Divider will be drawn on the last Item too.
     *
     * @return this Builder, for chaining calls.
     */
    @Override
    public VerticalListItemDecoration withDrawDividerOnLastItem(final boolean drawDividerOnLastItem) {
        // Stores 0 when the last item should get a divider and 1 otherwise, then forwards the flag
        // so the base class records the same setting.
        mDividerOnLastItem = drawDividerOnLastItem ? 0 : 1;
        super.withDrawDividerOnLastItem(drawDividerOnLastItem);
        return this;
    }

    /**
     * Sets Divider for nth Position.
     *
     * @param headOffset 開頭要略過幾個畫分隔線
     * @return this Builder, for chaining calls.
     */
    @Override
    public OffsetListItemDecoration withHeadOffset(int headOffset) {
        // Writes this class's mHeadOffset, not the parent's. It returns the parent type, so calls
        // chained after it only see OffsetListItemDecoration methods.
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
    @Override
    public OffsetListItemDecoration withTailOffset(int tailOffset) {
        // Like withHeadOffset, this writes only this class's field and returns the parent type.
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
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Without an adapter itemCount is 0, so the upper bound falls below 0 and no child with a
        // position of 0 or more passes the check.
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // A holder with no adapter position yields -1, which fails the head check because
            // mHeadOffset is never below 0.
            final int position = holder.getAdapterPosition();
            // With 20 items, head 1 and tail 2, positions 1 through 17 qualify; when the last item
            // should get no divider, the bound drops by one more, to 16.
            if (shouldDrawDivider(holder) && position >= mHeadOffset && position <= itemCount - mTailOffset - 1 - mDividerOnLastItem) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                // The insets shorten the divider at both ends, inside the padding-aware left and
                // right computed above.
                mDivider.setBounds(left + mLeftMargin, top, right - mRightMargin, bottom);
                mDivider.draw(canvas);
            }
        }
        // Restoring undoes the padding clip for any later drawing on this canvas.
        canvas.restore();
    }
}
