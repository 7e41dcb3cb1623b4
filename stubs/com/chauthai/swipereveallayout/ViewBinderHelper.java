/*
 * Stand-in for chthai SwipeRevealLayout's ViewBinderHelper (not served). Remembers, per row id,
 * whether its SwipeRevealLayout is open, so that a recycled layout shows the state of the row it is
 * bound to. openLayout/closeLayout change a row by id; with setOpenOnlyOne an opening row closes
 * the others. saveStates/restoreStates carry the open rows across a recreation.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private static final String BUNDLE_OPENED_IDS = "ViewBinderHelper_opened_ids";

    private final Set<String> mOpenedIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> mLayouts = Collections.synchronizedMap(new HashMap<>());
    private volatile boolean mOpenOnlyOne = false;

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        if (swipeLayout == null || id == null) {
            return;
        }
        // A recycled layout may still be registered under the id of its previous row.
        for (String key : new ArrayList<>(mLayouts.keySet())) {
            if (mLayouts.get(key) == swipeLayout) {
                mLayouts.remove(key);
            }
        }
        mLayouts.put(id, swipeLayout);
        swipeLayout.setDragStateChangeListener(opened -> {
            if (opened) {
                mOpenedIds.add(id);
                if (mOpenOnlyOne) {
                    closeOthers(id);
                }
            } else {
                mOpenedIds.remove(id);
            }
        });
        if (mOpenedIds.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    public void openLayout(final String id) {
        if (mOpenOnlyOne) {
            closeOthers(id);
        }
        mOpenedIds.add(id);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) {
            layout.open(true);
        }
    }

    public void closeLayout(final String id) {
        mOpenedIds.remove(id);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (String other : new ArrayList<>(mOpenedIds)) {
            if (!other.equals(id)) {
                closeLayout(other);
            }
        }
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(BUNDLE_OPENED_IDS, new ArrayList<>(mOpenedIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState != null && inState.containsKey(BUNDLE_OPENED_IDS)) {
            ArrayList<String> ids = inState.getStringArrayList(BUNDLE_OPENED_IDS);
            mOpenedIds.clear();
            if (ids != null) {
                mOpenedIds.addAll(ids);
            }
        }
    }
}
