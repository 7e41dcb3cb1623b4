/*
 * Contract for registering one expand listener and one selection listener. The selection callback
 * gets a non-null key and nullable lists of selected and unselected values. Each setter also has
 * an overload that takes a notify flag.
 */
package com.privitra.modules.viewpattern.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface SelectionObservable {

    interface OnExpandListener {
        void onExpandUpdated(boolean expanded);
    }

    interface OnSelectionChangedListener {
        void onSelectionChanged(@NonNull String key, @Nullable List<String> selectedValues, @Nullable List<String> unselectValue);
    }

    void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener);

    void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener, boolean notify);

    void setOnExpandListener(OnExpandListener onExpandListener);

    void setOnExpandListener(OnExpandListener onExpandListener, boolean notify);
}
