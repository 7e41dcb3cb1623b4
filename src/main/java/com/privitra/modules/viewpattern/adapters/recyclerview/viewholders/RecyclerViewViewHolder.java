/*
 * Abstract RecyclerView row holder that binds from the whole item list plus a position, and keeps
 * its click and long-click listeners only through weak references. The setters attach the
 * listeners, onRecycler drops them, and the touch hooks do nothing unless a subclass overrides
 * them.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.callbacks.RecyclerViewViewHolderTouch;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public abstract class RecyclerViewViewHolder<T> extends RecyclerView.ViewHolder implements RecyclerViewViewHolderTouch {
    /**
     * Weak, so the holder never keeps a listener alive; whoever registers it must hold it
     * strongly, and get() may return null.
     */
    protected Reference<RecyclerViewBaseAdapter.OnItemClickListener> mRefItemClickListener;
    protected Reference<RecyclerViewBaseAdapter.OnItemLongClickListener> mRefItemLongClickListener;

    public RecyclerViewViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(List<T> items, int position);

    /**
     * Clears and nulls both references so a recycled holder carries no listener into its next
     * binding; readers must null-check the fields afterwards.
     */
    public void onRecycler() {
        if (mRefItemClickListener != null) {
            mRefItemClickListener.clear();
        }
        if (mRefItemLongClickListener != null) {
            mRefItemLongClickListener.clear();
        }
        mRefItemClickListener = null;
        mRefItemLongClickListener = null;
    }

    public void onItemSelected() {

    }

    public void onItemClear() {

    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener itemClickListener) {
        mRefItemClickListener = new WeakReference<>(itemClickListener);
    }

    public void setOnItemLongClickListener(RecyclerViewBaseAdapter.OnItemLongClickListener itemLongClickListener) {

        mRefItemLongClickListener = new WeakReference<>(itemLongClickListener);
    }
}
