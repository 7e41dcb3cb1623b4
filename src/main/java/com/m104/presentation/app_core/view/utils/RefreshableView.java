/*
 * Declares the view operations a refresh container exposes: a refresh callback, the refreshing
 * state and its progress offset, enabled and visibility state, and access to its children.
 */
package com.m104.presentation.app_core.view.utils;

import android.view.View;

public interface RefreshableView {
    void setOnRefreshListener(OnRefreshListener listener);
    void setRefreshing(boolean refreshing);
    boolean isRefreshing();
    void setProgressViewOffset(boolean scalingEnabled, int start, int end);
    void setEnabled(boolean isEnabled);
    void setVisibility(int visibility);

    View getChildAt(int index);
    int getChildCount();

    interface OnRefreshListener {
        void onRefresh();
    }
}
