/*
 * A vertical picker built on a WheelViewAdapter. rebuildItems redraws five rows centred on
 * currentItem: a cyclic wheel wraps their indices, and any other wheel fills the rows past either
 * end with the adapter's empty item. A drag adds up the finger's travel and moves the selection
 * one item per item height. Scrolling listeners hear the first move and the lift or cancel. Data
 * changes reach the wheel through a DataSetObserver that setViewAdapter moves to the new adapter,
 * and a new adapter, a cyclic flag change or a changed selection rebuilds every row.
 */
package com.m104.util.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.m104.util.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker wheel: it shows the current item in the middle with the items around it, and
 * a vertical drag turns it by one item per item height. When cyclic, it wraps around at both ends.
 * Scrolling listeners hear when a drag starts and when it ends.
 */
public class WheelView extends LinearLayout {

	/**
	 * Gives half = 2 in rebuildItems, so the rows run from currentItem - 2 to currentItem + 2.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private float lastTouchY;
	/**
	 * Finger travel in pixels not yet turned into whole item steps; it grows when the finger moves
	 * up.
	 */
	private float dragRemainder;
	/**
	 * True from the first move until the lift or cancel, so each drag gives listeners one start
	 * and one finish.
	 */
	private boolean scrolling;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildItems();
		}

		@Override
		public void onInvalidated() {
			rebuildItems();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	/**
	 * The old adapter is unregistered first, so its later changes no longer rebuild this wheel.
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			this.viewAdapter.registerDataSetObserver(dataObserver);
		}
		rebuildItems();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		rebuildItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Selects an item; out of range, a cyclic wheel wraps and any other wheel ignores it. */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Brings a negative index into range too: with 10 items, -1 gives ((-1 % 10) + 10) %
			// 10 = 9, and 12 gives 2.
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			currentItem = index;
			rebuildItems();
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void rebuildItems() {
		removeAllViews();
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		// Keeps the selection in range after the adapter shrinks: with currentItem 7 and 5 items
		// it becomes 4.
		if (currentItem >= count) {
			currentItem = count - 1;
		}
		int half = VISIBLE_ITEMS / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			int index = i;
			if (isCyclic) {
				index = ((i % count) + count) % count;
			}
			// Off-range rows of a non-cyclic wheel take the empty item; if that is null, a blank
			// View below keeps five rows, so the current item stays in the middle.
			View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, this) : viewAdapter.getEmptyItem(null, this);
			if (item == null) {
				item = new View(getContext());
			}
			item.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private float itemHeight() {
		// Rows have no height before the first layout, so a 40 dp fallback is used until then.
		if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
			return getChildAt(0).getHeight();
		}
		return 40 * getResources().getDisplayMetrics().density;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getY();
				dragRemainder = 0;
				if (getParent() != null) {
					// Stops a scrolling parent from taking over the vertical drag.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!scrolling) {
					scrolling = true;
					for (OnWheelScrollListener l : scrollingListeners) {
						l.onScrollingStarted(this);
					}
				}
				// Dragging up is positive and moves to later items: with 40 px rows, 100 px up
				// gives 2 steps and leaves 20 px for the next move.
				dragRemainder += lastTouchY - event.getY();
				lastTouchY = event.getY();
				// The cast truncates toward zero, so partial travel carries over in both
				// directions.
				int steps = (int) (dragRemainder / itemHeight());
				if (steps != 0) {
					dragRemainder -= steps * itemHeight();
					int target = currentItem + steps;
					if (!isCyclic) {
						// Clamped because setCurrentItem ignores an out-of-range index, which
						// would leave the wheel short of the end; a cyclic target is wrapped by
						// setCurrentItem instead.
						target = Math.max(0, Math.min(itemsCount() - 1, target));
					}
					setCurrentItem(target);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (scrolling) {
					scrolling = false;
					for (OnWheelScrollListener l : scrollingListeners) {
						l.onScrollingFinished(this);
					}
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
