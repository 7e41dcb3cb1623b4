/*
 * Feeds a RecyclerView from a flat list of ExtendsContainerModel rows. Each row's _ViewHolderType
 * picks the holder that ViewHolderFactory builds. Holders that implement ItemCallback receive the
 * row's own _Bundle when bound and when recycled, so state they write there stays with the row.
 * saveState and restoreState carry the whole list through a Bundle under one key. setItems,
 * toggleExpand and commit change rows and then trigger a redraw, while release empties the list
 * and drops both click listeners.
 */
package unnamed;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewContainerAdapter;
import com.m104.match.models.ExpandModel;
import com.m104.match.models.ExtendsContainerModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ContainerAdapter<T extends ExtendsContainerModel> extends RecyclerViewContainerAdapter<ExtendsContainerModel> {

    @Override
    public BaseViewHolder<ExtendsContainerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs before the ItemCallback notification, so onBind is reached after the
        // base adapter has bound the holder.
        super.onBindViewHolder(holder, position);

        notifyBound(holder, position);
    }

    private void notifyBound(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemCallback) {

            // notify the bound position to viewHolder
            ItemCallback callback = (ItemCallback) holder;
            ContainerModel itemData = getListItem(position);
            // Rows of any other ContainerModel type get no callback.
            if (itemData instanceof ExtendsContainerModel) {
                callback.onBind(position, ((ExtendsContainerModel) itemData)._Bundle);
            }
        }
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            // A bundle without the key yields null from getSerializable, which setItems turns into
            // an empty list.
            setItems((ArrayList) savedState.getSerializable("TAG_PERSISTENT_LIST"));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Out-of-range positions fall back to type 0; for example, position 5 in a 3-row list gets
        // type 0.
        return (position >= 0 && position < getListItems().size()) ? getListItem(position)._ViewHolderType : 0;

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        notifyRecycled(holder);
    }

    private void notifyRecycled(RecyclerView.ViewHolder holder) {

        if (holder instanceof ItemCallback) {

            // notify the recycled position to viewHolder
            ItemCallback callback = (ItemCallback) holder;

            // onViewRecycled supplies no position, so the holder's current adapter position is
            // used to find the row.
            int adapterPosition = holder.getAdapterPosition();
            ContainerModel itemData = getListItem(adapterPosition);

            if (itemData instanceof ExtendsContainerModel) {
                callback.onRecycle(adapterPosition, ((ExtendsContainerModel) itemData)._Bundle);
            }
        }
    }



    public void saveState(Bundle outState) {
        if (outState != null) {
            // Copying into a new ArrayList gives the Bundle its own list, so later additions or
            // removals on the adapter do not change what was saved.
            outState.putSerializable("TAG_PERSISTENT_LIST", new ArrayList<>(getListItems()));
        }
    }

    /** Replaces every row with the given list (null leaves the list empty). */
    public void setItems(List<ExtendsContainerModel> items) {
        getListItems().clear();
        if (items != null) {
            getListItems().addAll(items);
        }
        notifyDataSetChanged();
    }

    public ExtendsContainerModel getItem(int position) {
        return getListItem(position);
    }

    /** Opens or closes the ExpandModel row at position and redraws it. */
    public void toggleExpand(int position) {
        ExtendsContainerModel item = getListItem(position);
        // Null rows and rows whose _Model is not an ExpandModel are ignored and not redrawn.
        if (item != null && item._Model instanceof ExpandModel) {
            ExpandModel model = (ExpandModel) item._Model;
            model.isExpand = !model.isExpand;
            notifyItemChanged(position);
        }
    }

    /** Redraws every row so the holders write their edits back into the items' bundles. */
    public void commit() {
        notifyDataSetChanged();
    }

    /** Drops the rows and the click listeners. */
    public void release() {
        getListItems().clear();
        setOnItemClickListener(null);
        setOnItemLongClickListener(null);
    }

    /**
     * Implemented by view holders that keep per-row state, and the same Bundle object of the row
     * is passed to both onBind and onRecycle.
     */
    public interface ItemCallback {
        void onRecycle(int position, Bundle bundle);
        void onBind(int position, Bundle bundle);
    }
}
