package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of rows that may hold ads or blank rows between the items; the
 * subclasses pick a view type per row.
 */
public abstract class AdListHolder<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> items;

    public AdListHolder(Context context, List<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** The same rows under the names AdListManager uses. */
    public List<T> getList() {
        return items;
    }

    public void setList(List<T> list) {
        setItems(list);
    }

    public int getSize() {
        return items.size();
    }

    /** Appends a row (null for a blank row) and redraws. */
    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
