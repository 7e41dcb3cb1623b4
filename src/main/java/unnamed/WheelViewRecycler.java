package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.m104.util.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * 回收元件
 */
public class WheelViewRecycler {

    /**
     * Caches views removed from a wheel's layout so they can be reused. Item views and empty views
     * are kept apart, and each list is created on first use.
     */
    private WheelView wheelView;
    private List<View> itemViews, emptyViews;

    public WheelViewRecycler(WheelView wheel) {
        wheelView = wheel;
    }

    /**
     * Removes and caches the child views whose index the filter rejects.
     *
     * @return the index of the new first item
     */
    public int recycleItems(LinearLayout layout, int firstItem, RecycleFilter filter) {
        // index follows the adapter index of child i and advances for every child. i advances only
        // when the child is kept, because removing a view shifts the following children left.
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!filter.accept(index)) {
                cacheView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only removals at the front move the first item. For example, with firstItem 3,
                // children for indices 3, 4 and 5, and a filter rejecting 3, the method returns 4.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++;
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Gets cached view for item
     *
     * @return the first view from cache.
     */
    public View getCachedItem() {
        return pollView(itemViews);
    }

    /**
     * Get cached view for empty item
     *
     * @return the first view from cache.
     */
    public View getEmptyItem() {
        return pollView(emptyViews);
    }

    /**
     * Clears cache
     */
    public void clear() {
        if (itemViews != null) {
            itemViews.clear();
        }
        if (emptyViews != null) {
            emptyViews.clear();
        }
    }

    /**
     * Adds a view to list and return this list
     *
     * @param view the view to be added
     * @param list the list to be added to
     * @return the list passed in
     */
    private List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<>();
        }
        list.add(view);
        return list;
    }

    /**
     * Adds the view to cache. Determines the cache type by given item index. Test
     * the adaptor for existing item index.
     *
     * @param view  the source view.
     * @param index the item index.
     */
    private void cacheView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();
        // On a non-cyclic wheel, an index outside 0 to count-1 stands for an empty slot. On a
        // cyclic wheel it wraps instead, so with count 10 an index of -3 becomes 7.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // empty view
            emptyViews = addToList(view, emptyViews);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            itemViews = addToList(view, itemViews);
        }
    }

    /**
     * Retrieves the first view from a list and remove from it.
     */
    private View pollView(List<View> list) {
        View view = null;
        // Takes views from the head of the list in the order they were cached. Returns null when
        // the list is empty or was never created.
        if (list != null && list.size() > 0) {
            view = list.get(0);
            list.remove(0);
        }
        return view;
    }

    /** Says which item indices stay on screen; the others are recycled. */
    public interface RecycleFilter {
        boolean accept(int index);
    }
}
