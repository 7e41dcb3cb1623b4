/*
 * Contract for a keyed data item: getKey identifies it uniquely, and getValue supplies its display
 * text.
 */
package com.m104.presentation.customview.entity;

public interface DataEntry {
    /**
     * Show data to UI surface.
     *
     * @return value for display.
     */
    String getValue();

    /**
     * An unique identity of a data entry.
     *
     * @return an unique key
     */
    String getKey();
}
