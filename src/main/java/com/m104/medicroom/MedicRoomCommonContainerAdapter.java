package com.m104.medicroom;

import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewContainerAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder;

import unnamed.ViewHolderFactory;

/**
 * The medic room lists (givers, takers, chat and chat history): each row's model carries its view
 * type, and ViewHolderFactory builds the row for it. In a chat list the header row (10015) and the
 * tip row (10017) lead and the footer row (10016) closes the list.
 */
public class MedicRoomCommonContainerAdapter<T extends RecyclerViewBaseAdapter.ContainerModel> extends RecyclerViewContainerAdapter<T> {

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.create(parent, viewType);
    }

    /** Drops every row and redraws the list. */
    public void clear() {
        getListItems().clear();
        notifyDataSetChanged();
    }

    /** Drops the rows and the click listeners. */
    public void release() {
        getListItems().clear();
        setOnItemClickListener(null);
        setOnItemLongClickListener(null);
    }

    /** Drops the rows shown so far; the synchronized channel then fills the list again. */
    public void prepareForSync() {
        clear();
    }

    /** Position of the header row, or -1 when there is none. */
    public int getHeaderIndex() {
        return indexOfType(10015);
    }

    /** Position of the tip row, or -1 when there is none. */
    public int getTipIndex() {
        return indexOfType(10017);
    }

    /** Position of the footer row, or -1 when there is none. */
    public int getFooterIndex() {
        return indexOfType(10016);
    }

    private int indexOfType(int viewType) {
        for (int i = 0; i < getListItems().size(); i++) {
            T item = getListItems().get(i);
            if (item != null && item._ViewHolderType == viewType) {
                return i;
            }
        }
        return -1;
    }
}
