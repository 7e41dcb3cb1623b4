/*
 * Draws a divider drawable next to each visible RecyclerView item on one chosen side and reserves
 * room for it in the item offsets. The side comes from direction, which is set at construction to
 * LEFT, TOP, RIGHT or BOTTOM and defaults to BOTTOM. onDrawOver dispatches to the matching draw
 * method, while getItemOffsets sizes the gap from the drawable's intrinsic size plus mSize minus
 * that side's padding. Items can be skipped by adapter position or by view type through two maps
 * that are filled with chained put calls.
 */
package com.m104.presentation.feature.credit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {


	/**
	 * Side codes read by direction and setPaddingLeft; any other value makes onDrawOver draw
	 * nothing and leaves outRect in getItemOffsets as it was passed in.
	 */
	public static final int LEFT = 0;
	public static final int TOP = 1;
	public static final int RIGHT = 2;
	public static final int BOTTOM = 3;

	private Drawable mDivider;
	/**
	 * Maps adapter positions to a skip flag; only a true entry suppresses drawing, and
	 * getItemOffsets never reads this map, so an excluded position still gets its offset.
	 */
	private Map<Integer, Boolean> mExcludePositionMap = Collections.synchronizedMap(new HashMap<>());
	/**
	 * Maps view types to a skip flag; a true entry removes both the drawn divider and the offset
	 * for every item of that type, and a false entry behaves as if the type were absent.
	 */
	private Map<Integer, Boolean> mExcludeTypeMap = Collections.synchronizedMap(new HashMap<>());

	/**
	 * Extra pixels added to the drawable's intrinsic size along the divider's thickness; the
	 * default is 1.
	 */
	private int mSize = 1;
	
	//方向：LEFT / TOP / RIGHT / BOTTOM
	private int direction = BOTTOM;
	/**
	 * TOP and BOTTOM dividers are shortened by the left and right paddings, RIGHT by top and
	 * bottom, and LEFT by none of them; each side's padding is also subtracted from the offset on
	 * that side.
	 */
	private int paddingLeft = 0;
	private int paddingRight = 0;
	private int paddingTop = 0;
	private int paddingBottom = 0;

	public SimpleDividerItemDecoration(Context context) {
		mDivider = context.getResources().getDrawable(R.drawable.line_divider);
	}

	public SimpleDividerItemDecoration(Context context, int size) {
		mDivider = context.getResources().getDrawable(R.drawable.line_divider);
		mSize = size;
	}
	
	public SimpleDividerItemDecoration(Context context, int resources, int size) {
		mDivider = context.getResources().getDrawable(resources);
		mSize = size;
	}
	
	/**
	 * The only constructor that sets direction; no other member changes it afterwards.
	 */
	public SimpleDividerItemDecoration(Context context, int resources, int size, int direction) {
		mDivider = context.getResources().getDrawable(resources);
		mSize = size;
		this.direction = direction;
	}

	/**
	 * 内边距
	 */
	public void setPadding(int padding){
		this.paddingBottom = padding;
		this.paddingTop = padding;
		this.paddingRight = padding;
		this.paddingLeft = padding;
	}

	/**
	 * 内边距
	 */
	public void setPaddingLeft(int direction, int padding) {
		// The first argument selects which side's padding is set; an unknown code changes nothing.
		switch (direction) {
			case LEFT:
				this.paddingLeft = padding;
				break;

			case TOP:
				this.paddingTop = padding;
				break;

			case RIGHT:
				this.paddingRight = padding;
				break;

			case BOTTOM:
				this.paddingBottom = padding;
				break;

			default:
				break;
		}
	}

	public SimpleDividerItemDecoration putExcludePosition(int idx) {
		// Entries are never removed, so the flag stays tied to the position number even when items
		// shift.
		mExcludePositionMap.put(idx, true);
		return this;
	}
	
	public SimpleDividerItemDecoration putDecorationExclude(int type) {
		return putDecorationExclude(type, true);
	}

	public SimpleDividerItemDecoration putDecorationExclude(int type, boolean isShowed) {
		// Passing false keeps the type drawn and offset, which lets a caller undo an earlier
		// exclusion by overwriting the entry.
		mExcludeTypeMap.put(type, isShowed);
		return this;
	}
	
	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// Because drawing happens in onDrawOver, dividers are painted after the item views and
		// therefore on top of them.
		canvas.save();
		switch (direction){
			case LEFT:
				drawLeft(canvas, parent, state);
				break;
			case TOP:
				drawTop(canvas, parent, state);
				break;
			case RIGHT:
				drawRight(canvas, parent, state);
				break;
			case BOTTOM:
				drawBottom(canvas, parent, state);
				break;
		}
		canvas.restore();
	}

	//直角左边
	private void drawLeft(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			int index = parent.getChildAdapterPosition(child);
			// Children that have no adapter position skip the position check but can still be
			// excluded by type.
			if (index != RecyclerView.NO_POSITION) {
				Boolean isAlone = mExcludePositionMap.get(index);
				if (isAlone != null) {
					if (isAlone) {
						continue;
					}
				}
			}

			RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			if (childViewHolder != null) {
				int viewType = childViewHolder.getItemViewType();
				if (mExcludeTypeMap.containsKey(viewType) && mExcludeTypeMap.get(viewType)) {
					continue;
				}
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The band ends at the child's left edge minus its left margin and reaches back by
			// intrinsic width plus mSize, over the parent's padded height. For example, left 100,
			// margin 0, width 2 and mSize 1 give x 97 to 100.
			final int left = child.getLeft() - params.leftMargin;
			final int editLeft = left - mDivider.getIntrinsicWidth() - mSize;
			mDivider.setBounds(editLeft, top, left, bottom);
			mDivider.draw(canvas);
		}
	}

	//直角上边
	private void drawTop(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int left = parent.getPaddingLeft() + paddingLeft;
		final int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			int index = parent.getChildAdapterPosition(child);
			if (index != RecyclerView.NO_POSITION) {
				Boolean isAlone = mExcludePositionMap.get(index);
				if (isAlone != null) {
					if (isAlone) {
						continue;
					}
				}
			}

			RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			if (childViewHolder != null) {
				int viewType = childViewHolder.getItemViewType();
				if (mExcludeTypeMap.containsKey(viewType) && mExcludeTypeMap.get(viewType)) {
					continue;
				}
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The band runs from the child's top minus its top margin upward by intrinsic height
			// plus mSize, so it lies above the child.
			final int top = child.getTop() - params.topMargin;
			final int bottom = top - mDivider.getIntrinsicHeight() - mSize;
			mDivider.setBounds(left, bottom, right, top);
			mDivider.draw(canvas);
		}
	}

	//直角右边
	private void drawRight(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int top = parent.getPaddingTop() + paddingTop;
		final int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingBottom;

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			int index = parent.getChildAdapterPosition(child);
			if (index != RecyclerView.NO_POSITION) {
				Boolean isAlone = mExcludePositionMap.get(index);
				if (isAlone != null) {
					if (isAlone) {
						continue;
					}
				}
			}

			RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			if (childViewHolder != null) {
				int viewType = childViewHolder.getItemViewType();
				if (mExcludeTypeMap.containsKey(viewType) && mExcludeTypeMap.get(viewType)) {
					continue;
				}
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The band starts at the child's right edge plus its right margin and extends right by
			// intrinsic width plus mSize.
			final int left = params.rightMargin + child.getRight();
			final int right = left + mDivider.getIntrinsicWidth() + mSize;
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(canvas);
		}
	}

	//直角下边
	private void drawBottom(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int left = parent.getPaddingLeft() + paddingLeft;
		final int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			int index = parent.getChildAdapterPosition(child);
			if (index != RecyclerView.NO_POSITION) {
				Boolean isAlone = mExcludePositionMap.get(index);
				if (isAlone != null) {
					if (isAlone) {
						continue;
					}
				}
			}

			RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
			if (childViewHolder != null) {
				int viewType = childViewHolder.getItemViewType();
				if (mExcludeTypeMap.containsKey(viewType) && mExcludeTypeMap.get(viewType)) {
					continue;
				}
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// For example, child bottom 200, margin 0, intrinsic height 2 and mSize 1 give a band
			// from y 200 to 203 across the padded width.
			final int top = params.bottomMargin + child.getBottom();
			final int bottom = top + mDivider.getIntrinsicHeight() + mSize;
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(canvas);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (mDivider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}

		RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
		if (childViewHolder != null) {
			int viewType = childViewHolder.getItemViewType();
			if (mExcludeTypeMap.containsKey(viewType) && mExcludeTypeMap.get(viewType)) {
				outRect.set(0, 0, 0, 0);
				return;
			}
		}
		
		// Offsets use the drawable's intrinsic width for LEFT and RIGHT and its height for TOP and
		// BOTTOM, then subtract the padding on that side. For example, BOTTOM with height 2, mSize
		// 1 and paddingBottom 0 reserves 3 pixels below each item; a padding larger than that
		// total makes the offset negative.
		switch (direction){
			case LEFT:
				outRect.set(mDivider.getIntrinsicWidth() + mSize - paddingLeft, 0, 0, 0);
				break;
			case TOP:
				outRect.set(0, mDivider.getIntrinsicHeight() + mSize - paddingTop, 0, 0);
				break;
			case RIGHT:
				outRect.set(0, 0, mDivider.getIntrinsicWidth() + mSize - paddingRight, 0);
				break;
			case BOTTOM:
				outRect.set(0, 0, 0, mDivider.getIntrinsicHeight() + mSize - paddingBottom);
				break;
		}
	}
}
