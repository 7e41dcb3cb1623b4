package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-adapter of a vlayout DelegateAdapter over a list of rows, laid out by the LayoutHelper it is
 * built with.
 */
public abstract class RecyclerBaseAdapter<VH extends RecyclerView.ViewHolder, T> extends DelegateAdapter.Adapter<VH> {

    protected Context context;
    protected List<T> items;
    protected LayoutHelper layoutHelper;

    public RecyclerBaseAdapter(Context context, List<T> items, LayoutHelper layoutHelper) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Redraws all rows after the list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
