/*
 * Base RecyclerView adapter whose items carry their own view type and whose holders bind
 * themselves. getItemViewType reads each item's _ViewHolderType. onBindViewHolder hands the whole
 * list, the position and the adapter's click listeners to any BaseViewHolder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public abstract class SimpleRecyclerAdapter<T extends RecyclerViewBaseAdapter.ContainerModel>
        extends RecyclerViewBaseAdapter<T> {

    public SimpleRecyclerAdapter() {
        super();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions outside the list map to view type 0.
        return (position >= 0 && position < getListItems().size()) ? ((RecyclerViewBaseAdapter.ContainerModel) getListItem(position))
                ._ViewHolderType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder holder2 = (BaseViewHolder) holder;
            holder2.setData(getListItems(), position); //set data
            holder2.setOnItemClickListener(getOnItemClickListener()); //set onClick
            holder2.setOnItemLongClickListener(getOnItemLongClickListener()); // the old ItemListener is the base adapter's long-click listener
        }
    }


}
