/*
 * Holds observer interfaces: a plain data-set-changed callback, and an item variant that
 * refreshes, toggles selection, updates or shows selection for collections of items.
 */
package com.privitra.modules.viewpattern.helpers;

import java.util.Collection;

public class ItemDataHelper {

    public interface DataObservable<T> {

        void notifyDataSetChanged();
    }

    public interface ItemDataObservable<T> extends DataObservable<T>{

        void refreshItem(Collection<T> items);

        void toggleSelectionDatas(Collection<T> items);

        void update(Collection<T> items);

        void showSelectionDatas(Collection<T> items, Collection<T> positions);
    }


}
