/*
 * Declares the presenter/view pair for a hierarchical list picker whose Node data arrives as a
 * TreeMap keyed by Long. The presenter takes clicks on items, filters and the expand area, moves
 * between tree levels, and reports the selected nodes. The view renders the current level, the
 * selected nodes, filter chips, filter messages and a recommend list. It reports list changes and
 * Pick/Search mode switches through its nested listeners.
 */
package com.m104.presentation.customview.contract;

import com.m104.presentation.customview.entity.Node;
import com.m104.presentation.customview.model.FilterItemModel;
import com.m104.presentation.customview.model.FilterItemViewModel;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public interface ListPickerContract {
    interface Presenter {
        void setFilterList(List<FilterItemModel> list);

        boolean filterItemClicked(FilterItemViewModel filterItemViewModel);

        void clickExpandArea();

        void collapseSelectedView();

        void itemClicked(Node model);

        void clearAllSelectionFromView();

        void clearCurrentLevelSelection();

        void goParent();

        void setOnSelectionChangedListenerImpl(SelectionObservable.OnSelectionChangedListener listener, boolean callback);

        Collection<Node> getSelectedData();

        boolean isRoot();

        /**
         * A TreeMap iterates its Long keys in ascending order, so nodes come out sorted by key.
         */
        void setRawData(TreeMap<Long, Node> data);

        void setSelectedId(String selectedId);

        void selectSelectedItem(Node selectedModel);

        void updateRecommendList(List<String> values);
    }

    interface View extends SelectionObservable<SelectionObservable.OnSelectionChangedListener> {
        interface ListUpdateListener {
            /**
             * Receives the node collection together with a String in json form.
             */
            void onListChange(Collection<Node> data, String json);
        }

        interface ModeChangeListener {
            void onModeChange(Mode mode);
        }

        /**
         * Passed to showSelectionDataImpl together with the data to render.
         */
        enum NavType {
            Forward, Backward, Refresh
        }

        /**
         * Reported to ModeChangeListener.onModeChange when the view switches between picking and
         * searching.
         */
        enum Mode {
            Pick, Search
        }

        /**
         * These setters return the View so several can be chained on one line.
         */
        View setRawData(TreeMap<Long, Node> data);

        View setFilterList(List<FilterItemModel> list);

        View setLoading(boolean isLoading);

        View setFilterMessage(String str);

        void expandViewImpl();

        void collapseViewImpl();

        void clearSelectionImpl();

        /**
         * clear all item selected in current level
         */
        void clearCurrentLevelSelection();

        /**
         * remove all selected item in whole tree
         */
        void clearAllSelection();

        void setItemSelectionImpl(Node node, boolean select);

        void toggleItemSelectionImpl(Node node);

        void refreshItemImpl(Node node);

        /**
         * display selected item on top of the list
         */
        void showSelectedNodeImpl(Collection<Node> selectedItem);


        void showFilterMessageImpl(String text);

        /**
         * Takes already-wrapped IFlexible items plus an int id for the active filter.
         */
        void showFilterListImpl(List<IFlexible> list, int activeId);

        /**
         * Gets the selected nodes, the leaves to list, and the NavType for this update.
         */
        void showSelectionDataImpl(Collection<Node> selectedData, Collection<Node> leaves, NavType navType);

        void setKey(String key);

        String getKey();

        void setSelectedId(String selectedId);

        void goParent();

        boolean isRoot();

        /**
         * Receives the Node involved when a selection would pass the limit.
         */
        void renderSelectedOverLimit(Node limitNode);

        void setListUpdateListener(ListUpdateListener listUpdateListener);

        void setModeChangeListener(ModeChangeListener modeChangeListener);

        boolean isFilteringMode();

        /**
         * The boolean applies to the whole flexibleList passed in that call.
         */
        void renderRecommendList(List<IFlexible> flexibleList, boolean selected);

        /**
         * Takes the current node collection so the recommend list's state can be matched to it.
         */
        void syncRecommendListState(Collection<Node> data);
    }

}
