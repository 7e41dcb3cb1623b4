/*
 * Item decoration that, after the inherited vertical pass, draws a second divider along the right
 * edge of selected list children. withHorizontalDivider picks the drawable whose width is used and
 * the view types to decorate. withDrawDividerOnLastItem decides whether the last visible child
 * gets that right-edge divider. draw runs both passes only when the RecyclerView has a layout
 * manager.
 */
package com.m104.presentation.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import java.util.Arrays;
import java.util.List;

public class AddonListItemDecoration extends FlexibleItemDecoration
{
    /**
     * Holds 0 or 1; drawHorizontal subtracts it from the child count to skip the last child when
     * dividers on it are turned off.
     */
    private int mDividerOnLastItem = 0;

    private Context mContext;
    private Drawable mHorizontalDrawable;
    private List<Integer> mHorizontalViewTypes;

    public AddonListItemDecoration(Context context)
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
     * Must be called before drawing, since drawHorizontal reads this drawable's intrinsic width.
     * Passing no view types leaves the list empty, which means every type is decorated.
     */
    public AddonListItemDecoration withHorizontalDivider(int resId, Integer... viewTypes)
    {
        mHorizontalDrawable = ContextCompat.getDrawable(mContext, resId);
        mHorizontalViewTypes = Arrays.asList(viewTypes);
        return this;
    }

    @Override
    public AddonListItemDecoration withDrawDividerOnLastItem(boolean isDrawDividerOnLastItem)
    {
        if (isDrawDividerOnLastItem)
        {
            mDividerOnLastItem = 0;
        }
        else
        {
            mDividerOnLastItem = 1;
        }

        super.withDrawDividerOnLastItem(isDrawDividerOnLastItem);
        return this;
    }

    @Override
    protected void draw(Canvas canvas, RecyclerView parent)
    {
        if (parent.getLayoutManager() == null)
        {
            return;
        }
        drawVertical(canvas, parent);
        drawHorizontal(canvas, parent);
    }

    @Override
    protected void drawHorizontal(Canvas canvas, RecyclerView parent)
    {
        canvas.save();
        final int childCount = parent.getChildCount();

        // Example: with 4 visible children and the last-item divider off, i runs from 0 to 2.
        for (int i = 0; i < (childCount - mDividerOnLastItem); i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            if (shouldDrawHorizontalDivider(holder))
            {
                parent.getLayoutManager()
                      .getDecoratedBoundsWithMargins(child, mBounds);

                final int top = mBounds.top;
                final int bottom = mBounds.bottom;
                // The divider is anchored to the child's right decorated edge and follows its
                // translationX, so it moves with the child during animations.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mHorizontalDrawable.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }

        canvas.restore();
    }

    /**
     * 判斷是否需要 draw 水平分隔線
     *
     * @param holder view holder
     * @return true | false
     */
    protected boolean shouldDrawHorizontalDivider(RecyclerView.ViewHolder holder)
    {
        // When no types are configured, every holder qualifies.
        if (mHorizontalViewTypes == null || mHorizontalViewTypes.isEmpty())
        {
            return true;
        }
        return mHorizontalViewTypes.contains(holder.getItemViewType());
    }
}
