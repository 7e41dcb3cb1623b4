/*
 * Generic listener-registration contract shared by the picker views. The type parameter is bounded
 * by the empty OnChangedListener marker, so each implementer fixes which selection-callback shape
 * it accepts. Both registration methods have an overload with a boolean callback flag.
 */
package com.m104.presentation.customview.contract;

import java.util.List;
import java.util.Map;

public interface SelectionObservable<T extends SelectionObservable.OnChangedListener> {
    void setOnSelectionChangedListener(T listener);

    void setOnSelectionChangedListener(T listener, boolean callback);

    void setOnExpandListener(OnExpandListener listener);

    void setOnExpandListener(OnExpandListener listener, boolean callback);

    /**
     * Empty marker used only as the upper bound for the type parameter T.
     */
    interface OnChangedListener {
    }

    interface OnSalarySelectionChangedListener extends OnChangedListener {
        /**
         * Delivers two String-to-String maps: the selected ids mapped to labels, and all selected
         * items.
         */
        void onSelectionChanged(Map<String, String> selectedIdToLabelMap, Map<String, String> allSelectedItemMap);
    }

    interface OnSelectionChangedListener extends OnChangedListener {
        /**
         * Delivers the picker's key along with the selected and deselected lists.
         */
        void onSelectionChanged(String key, List<String> selectedList, List<String> deselectedList);
    }

    interface OnExpandListener {
        void onExpandUpdated(boolean cancel);
    }

}
