/*
 * Ignores every item click, giving a non-null listener where no click handling is wanted.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview.listeners;

import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public class RecyclerViewNullItemClickListener implements RecyclerViewBaseAdapter.OnItemClickListener{

    @Override
    public void onItemClick(View view, int position, int viewType) {

    }

}
