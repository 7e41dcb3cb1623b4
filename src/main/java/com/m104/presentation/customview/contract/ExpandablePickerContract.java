/*
 * Declares the view/presenter pair for an expandable picker over items of type T. The view renders
 * the raw data, the selection text and title, and the expanded or collapsed state, and it exposes
 * selection listeners through SelectionObservable. The presenter receives item clicks, expand
 * requests and data, and reports expansion state. Int constants name the picker modes and the
 * default selection.
 */
package com.m104.presentation.customview.contract;

import com.m104.presentation.customview.entity.DataEntry;

import java.util.Collection;
import java.util.List;

public interface ExpandablePickerContract {
    interface View<T> extends SelectionObservable<SelectionObservable.OnSelectionChangedListener> {
        void setRawData(List<T> data);

        void setItemSelected(T item);

        void selectAll();

        void clearSelection();

        void clearSelectionImpl();

        void expandView();

        void collapseView();

        void showSelectionData(List<T> list);

        void showSelectedText(String str);

        void showSelectedTitle(Collection<String> data);

        void toggleItemSelection(T item);

        void setKey(String key);

        String getKey();

        void setSelectedId(String selectedId);

        /**
         * The getter returns DataEntry objects, while setSelectedId takes a single String.
         */
        List<DataEntry> getSelectedId();

        String getLabelText();
    }

    interface Presenter<T> {
        void selectItem(T item);

        void selectItem(T item, boolean callback);

        void clearSelection();

        void setExpand(boolean forceExpand, boolean callback);

        void clickExpandArea();

        boolean isExpanded();

        void setRawData(List<T> data);

        void setSelectedId(String selectedId);

        List<DataEntry> getSelectedId();

        void setOnSelectionChangedListenerImpl(SelectionObservable.OnSelectionChangedListener listener, boolean callback);

        void setOnExpandListenerImpl(SelectionObservable.OnExpandListener listener, boolean callback);
    }

    /**
     * These are plain ints rather than an enum, so any int can be passed and callers compare
     * values.
     */
    int MODE_SINGLE = 0;
    int MODE_MULTI = 1;
    int MODE_SINGLE_CHECKBOX = 2;
    int MODE_SINGLE_RADIO = 3;

    /**
     * These values (0 to 2) overlap the MODE_ constants, so a bare int does not show which of the
     * two sets it belongs to.
     */
    int DEFAULT_SELECT_ALL = 0;
    int DEFAULT_SELECT_NONE = 1;
    int DEFAULT_SELECT_FIRST = 2;
}
