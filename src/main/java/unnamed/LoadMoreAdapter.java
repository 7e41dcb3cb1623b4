package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

import java.util.List;

public class LoadMoreAdapter<T extends RecyclerViewBaseAdapter.ContainerModel> extends SimpleRecyclerAdapter<T> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.create(parent, viewType);
    }

    /**
     * Scans from the end and returns the index of the last load-more row, or -1 when there is
     * none.
     */
    public int findLoadMoreIndex() {
        int position = -1;
        for(int i=getItemCount()-1; i >= 0; i--) {
            // 10001 is the load-more row's view type
            if(10001 == getItemViewType(i)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void clearItems() {
        List<T> items = getListItems();
        // An empty or null list sends no notification. The range covers every position, from 0 to
        // size minus 1.
        if(items != null && items.size() != 0) {
            notifyItemRangeRemoved(0, items.size());
            items.clear();
        }
    }

    /** Replaces every row with the given list. */
    public void setData(List<T> items) {
        clearItems();
        addAll(items);
    }

    /** Removes the row at position (the load-more row, for example). */
    public void removeItem(int position) {
        if (position >= 0 && position < getListItems().size()) {
            getListItems().remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Drops the rows and the click listeners when the screen goes away. */
    public void release() {
        getListItems().clear();
        setOnItemClickListener(null);
        setOnItemLongClickListener(null);
    }
}
