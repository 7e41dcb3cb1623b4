/*
 * Gives both AbsListView scroll callbacks empty bodies, so a subclass overrides only the one it
 * needs.
 */
package com.privitra.modules.viewpattern.adapters.listview.listeners;

import android.widget.AbsListView;

public abstract class ListViewOnScrollListener implements AbsListView.OnScrollListener {

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {}
}
