/*
 * Binds RecyclerView rows whose models carry their own view type, and lets each view holder render
 * itself from the whole list.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder;

public abstract class RecyclerViewContainerAdapter<T extends RecyclerViewBaseAdapter.ContainerModel> extends RecyclerViewBaseAdapter<T> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if(!(holder instanceof RecyclerViewViewHolder)){
            return;
        }
        RecyclerViewViewHolder vh = ((RecyclerViewViewHolder) holder);
        // The holder gets the full list and the position and picks out its own item; both click
        // listeners are set again on every bind.
        vh.onBindViewHolder(getListItems(), position);
        vh.setOnItemClickListener(getOnItemClickListener());
        vh.setOnItemLongClickListener(getOnItemLongClickListener());
    }
    
    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls back to view type 0.
        if(position < 0 || position >= getListItems().size()){
            return 0;
        }
        return getListItem(position)._ViewHolderType;
    }
}
