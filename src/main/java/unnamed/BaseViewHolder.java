package unnamed;

import android.content.Context;
import android.view.View;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RecyclerView row holder of the old lists (a RecyclerViewViewHolder under the old names): it
 * binds itself from the whole item list and a position, finds its child views by id, and keeps
 * the adapter's click listener only through a weak reference (whoever registers the listener must
 * hold it).
 */
public abstract class BaseViewHolder<T> extends RecyclerViewViewHolder<T> {

    protected Reference<RecyclerViewBaseAdapter.OnItemClickListener> listenerRef;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(List<T> list, int position);

    @Override
    public void onBindViewHolder(List<T> items, int position) {
        bind(items, position);
    }

    /** Called when the row is recycled; drops the click listener. */
    public void recycle() {
        if (listenerRef != null) {
            listenerRef.clear();
        }
        listenerRef = null;
    }

    @Override
    public void onRecycler() {
        super.onRecycler();
        recycle();
    }

    public void setData(List<T> list, int position) {
        bind(list, position);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        listenerRef = new WeakReference<RecyclerViewBaseAdapter.OnItemClickListener>(listener);
    }

    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
