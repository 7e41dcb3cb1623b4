/*
 * Contract for cards that can expand or collapse, report toggles, and say whether expanding
 * applies.
 */
package com.m104.presentation.customview.graph;

public interface CardExpandable {
    void setToggleListener(ToggleListener toggleListener);

    void setExpand(boolean isExpanded, boolean needNotify);

    void setExpand(boolean isExpanded);

    boolean isExpandable();

    void toggleExpand();
}
