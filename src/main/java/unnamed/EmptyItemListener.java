/*
 * Fallback long-click listener whose false return lets the long press go on to other handlers.
 */
package unnamed;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public class EmptyItemListener implements RecyclerViewBaseAdapter.OnItemLongClickListener {
    /** Null listener: consumes nothing. */
    @Override
    public boolean onItemLongClick(android.view.View view, int position, int viewType) {
        return false;
    }
}
