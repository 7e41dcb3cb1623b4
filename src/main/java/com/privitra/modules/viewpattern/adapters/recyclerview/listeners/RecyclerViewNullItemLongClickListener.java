/*
 * Ignores long clicks and always returns false, which reports the long click as not handled.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview.listeners;

import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public class RecyclerViewNullItemLongClickListener implements RecyclerViewBaseAdapter.OnItemLongClickListener {

    @Override
    public boolean onItemLongClick(View view, int position, int viewType) {
        return false;
    }
}
