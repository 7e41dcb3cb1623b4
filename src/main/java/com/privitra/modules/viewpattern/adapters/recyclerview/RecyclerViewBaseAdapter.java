/*
 * Base RecyclerView adapter that owns its item list and the item click and long-click listeners
 * handed to the view holders. Rows of mixed kinds are held as ContainerModel: a view type plus a
 * serializable model, which also travels through a Parcel.
 */
package com.privitra.modules.viewpattern.adapters.recyclerview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.listeners.RecyclerViewNullItemClickListener;
import com.privitra.modules.viewpattern.adapters.recyclerview.listeners.RecyclerViewNullItemLongClickListener;
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mListItems = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = new RecyclerViewNullItemClickListener();
    private OnItemLongClickListener mOnItemLongClickListener = new RecyclerViewNullItemLongClickListener();

    /**
     * A view type no subclass handles gets an empty row that binds nothing.
     */
    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewViewHolder<T>(new View(parent.getContext())) {
            @Override
            public void onBindViewHolder(List<T> items, int position) {
            }
        };
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    public List<T> getListItems() {
        return mListItems;
    }

    /**
     * Null for a position outside the list.
     */
    public T getListItem(int position) {
        if (position < 0 || position >= mListItems.size()) {
            return null;
        }
        return mListItems.get(position);
    }

    public void add(T item) {
        mListItems.add(item);
        notifyItemInserted(mListItems.size() - 1);
    }

    public void add(int position, T item) {
        mListItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mListItems.size();
        mListItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addAll(int position, List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mListItems.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * Keeps only the given items; the caller refreshes the view.
     */
    public boolean retainAll(Collection<T> items) {
        return mListItems.retainAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int viewType);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position, int viewType);
    }

    /**
     * One row: the view type that picks its view holder and the model that the holder shows (a
     * Serializable one when the row goes into a Parcel).
     */
    public static class ContainerModel implements Parcelable, Serializable {
        public int _ViewHolderType;
        public Object _Model;

        public ContainerModel(int type, Object model) {
            _ViewHolderType = type;
            _Model = model;
        }

        public ContainerModel(Parcel parcel) {
            _ViewHolderType = parcel.readInt();
            _Model = parcel.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_ViewHolderType);
            dest.writeSerializable((Serializable) _Model);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ContainerModel> CREATOR = new Parcelable.Creator<ContainerModel>() {
            @Override
            public ContainerModel createFromParcel(Parcel parcel) {
                return new ContainerModel(parcel);
            }

            @Override
            public ContainerModel[] newArray(int size) {
                return new ContainerModel[size];
            }
        };
    }
}
