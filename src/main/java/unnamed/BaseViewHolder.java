package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RecyclerView row holder of the old lists: it binds itself from the whole item list and a
 * position, finds its child views by id, and keeps the adapter's click listener only through a
 * weak reference (whoever registers the listener must hold it).
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Reference<RecyclerViewBaseAdapter.OnItemClickListener> listenerReference;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(List<T> list, int position);

    /** Called when the row is recycled; drops the click listener. */
    public void recycle() {
        if (listenerReference != null) {
            listenerReference.clear();
        }
        listenerReference = null;
    }

    public void setData(List<T> list, int position) {
        bind(list, position);
    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener listener) {
        listenerReference = new WeakReference<RecyclerViewBaseAdapter.OnItemClickListener>(listener);
    }

    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
