/*
 * Extends the flexible list adapter so rows can be swiped to reveal rear views, and remembers each
 * item's open or closed state. When a holder is created, its front view, rear views and optional
 * swipe layout are wired to the holder's own click handling and to a shared swipe listener. When a
 * holder is bound, its swipe layout is registered with one ViewBinderHelper under the item's
 * toString() key. That key is also collected, so closeAllSwipe can later close every row.
 * Listeners passed to addListener are kept in fields that are read when holders are created; a
 * rear-click listener also re-wires holders that are already bound.
 */
package com.m104.presentation.feature.c_profile.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SwipeableFlexibleAdapter<T extends IFlexible> extends FlexibleAdapter<T> {

    /**
     * Set only by addListener, and stays null until a listener implementing
     * OnRearItemClickListener is added.
     */
    public OnRearItemClickListener mRearItemClickListener;
    /**
     * Read only in onCreateViewHolder, so it reaches only holders created after it was added; it
     * must be added before rows are first created for every row to get it.
     */
    private SwipeRevealLayout.SwipeListener mSwipeListener;

    /**
     * One helper for the whole adapter, so the open or closed state of every row lives here and
     * not in the recycled views.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private boolean mIsMultiPickMode = false;
    /**
     * Keys of every item bound so far; entries are never removed, and items whose toString()
     * values are equal share one key and so one open or closed state.
     */
    private HashSet<String> mSwipeId = new HashSet<>();

    /**
     * Marker: holders that implement it still get front and rear click wiring but never receive
     * the shared swipe listener.
     */
    public interface NonSwipeType {
    }

    public interface OnRearItemClickListener {
        boolean onItemClick(View view, int position);
    }

    public SwipeableFlexibleAdapter(List<T> items,
                                    boolean openOnlyOne,
                                    boolean stableIds) {
        // No listeners are given to the parent here; they arrive later through addListener.
        super(items, null, stableIds);
        viewBinderHelper.setOpenOnlyOne(openOnlyOne);
    }

    public void closeAllSwipe() {
        // Walks every key bound so far, including items whose rows are no longer on screen.
        Iterator<String> it = mSwipeId.iterator();
        while (it.hasNext()) {
            String key = it.next();
            viewBinderHelper.closeLayout(key);
        }
    }

    @Override
    public FlexibleAdapter<T> addListener(Object listener) {
        super.addListener(listener);
        if (listener != null) {
            if (listener instanceof OnRearItemClickListener) {
                mRearItemClickListener = (OnRearItemClickListener) listener;
                // Points the rear views of every swipeable holder that is already bound at that
                // holder's own click handler.
                for (FlexibleViewHolder holder : getAllBoundViewHolders()) {
                    if (!(holder instanceof SwipeableItem)) {
                        continue;
                    }

                    View[] rearViews = ((SwipeableItem) holder).getRearViews();
                    if (rearViews != null) {
                        for (View rearView : rearViews) {
                            rearView.setOnClickListener(holder);
                        }
                    }
                }
            }
            if (listener instanceof SwipeRevealLayout.SwipeListener) {
                mSwipeListener = (SwipeRevealLayout.SwipeListener) listener;
            }
        }
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Both types are needed: SwipeableItem supplies the views, and FlexibleViewHolder is the
        // click and long-click listener set on them.
        if (!(holder instanceof SwipeableItem) || !(holder instanceof FlexibleViewHolder)) {
            return holder;
        }

        SwipeableItem item = (SwipeableItem) holder;
        item.getFrontView().setOnClickListener((FlexibleViewHolder) holder);
        item.getFrontView().setOnLongClickListener((FlexibleViewHolder) holder);

        // A holder with no swipe layout, or one marked NonSwipeType, keeps the layout's default
        // swipe behaviour with no listener.
        if (mSwipeListener != null && !(holder instanceof NonSwipeType)) {
            SwipeRevealLayout swipeView = item.getSwipeView();
            if (swipeView != null) {
                swipeView.setSwipeListener(mSwipeListener);
            }
        }

        View[] rearViews = item.getRearViews();
        if (rearViews != null) {
            for (View view : rearViews) {
                view.setOnClickListener((FlexibleViewHolder) holder);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 int position,
                                 List payloads) {

        T item = getItem(position);
        // The swipe layout is bound under item.toString() before the parent binds the content, so
        // a recycled row takes on this item's stored state; a null item leaves the layout
        // unregistered.
        if (holder instanceof SwipeableItem) {

            SwipeableItem swipeableItem = (SwipeableItem) holder;
            if (item != null) {
                mSwipeId.add(item.toString());
                viewBinderHelper.bind(swipeableItem.getSwipeView(), item.toString());
            }
        }

        super.onBindViewHolder(holder, position, payloads);
    }

    public boolean isMultiPickMode() {
        return mIsMultiPickMode;
    }

    public void setIsMultiPickMode(boolean mIsMultiPickMode) {
        this.mIsMultiPickMode = mIsMultiPickMode;
    }
}
