package unnamed;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.match.models.ExtendsContainerModel;

import java.util.ArrayList;

/**
 * Deprecated adapter whose view holders can learn when their item is bound or recycled.
 */
@Deprecated
public class ContainerAdapter<T extends ExtendsContainerModel> extends RecyclerViewBaseAdapter<ExtendsContainerModel> {

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public BaseViewHolder<ExtendsContainerModel> a(ViewGroup parent, int viewType) {
        return ViewHolderFactory.create(parent, viewType);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        super.a(holder, position);

        // After the base class binds, a holder implementing ItemCallback receives the position and
        // the item's bundle.
        notifyBound(holder, position);
    }

    private void notifyBound(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemCallback) {

            // notify the bound position to viewHolder
            ItemCallback callback = (ItemCallback) holder;
            ContainerModel itemData = (ContainerModel) g(position);
            if (itemData instanceof ExtendsContainerModel) {
                callback.onBind(position, ((ExtendsContainerModel) itemData)._Bundle);
            }
        }
    }

    /**
     * Replaces the contents with the list saved by saveState under "TAG_PERSISTENT_LIST". A null
     * bundle leaves the adapter unchanged.
     */
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            g();
            a((ArrayList) savedState.getSerializable("TAG_PERSISTENT_LIST"));
        }
    }

    @Override
    public int b(int position) {

        // Positions outside the item list report view type 0.
        return (position >= 0 && position < h().size()) ? ((ExtendsContainerModel) g(position))._ViewHolderType : 0;

    }

    @Override
    public void a(RecyclerView.ViewHolder holder) {
        super.a(holder);

        notifyRecycled(holder);
    }

    private void notifyRecycled(RecyclerView.ViewHolder holder) {

        if (holder instanceof ItemCallback) {

            // notify the recycled position to viewHolder
            ItemCallback callback = (ItemCallback) holder;

            // For a holder no longer tied to an item, this can be RecyclerView.NO_POSITION, which
            // is -1.
            int adapterPosition = holder.getAdapterPosition();
            ContainerModel itemData = (ContainerModel) g(adapterPosition);

            if (itemData instanceof ExtendsContainerModel) {
                callback.onRecycle(adapterPosition, ((ExtendsContainerModel) itemData)._Bundle);
            }
        }
    }



    public void saveState(Bundle outState) {
        if (outState != null) {
            // The copy is an ArrayList, which is Serializable. Each item must be serializable as
            // well for the bundle to be saved.
            outState.putSerializable("TAG_PERSISTENT_LIST", new ArrayList<>(h()));
        }
    }

    /**
     * Lets a view holder react to being bound or recycled, using the item's bundle.
     */
    public interface ItemCallback {
        void onRecycle(int position, Bundle bundle);
        void onBind(int position, Bundle bundle);
    }
}
