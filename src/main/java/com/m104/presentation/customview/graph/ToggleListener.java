/*
 * Callback told which view toggled and whether it is now expanded.
 */
package com.m104.presentation.customview.graph;

import android.view.View;

public interface ToggleListener {
    void onToggle(View view, boolean isExpanded);
}
