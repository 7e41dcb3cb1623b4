/*
 * Attaches swipe state tracking to the rows of a BaseAdapter list. bindLayout wires listeners into
 * a newly created row, and refreshLayout re-points those same listeners when the row is reused for
 * another position.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public class SwipeBaseAdapter extends BaseSwipeHelper {


    protected BaseAdapter adapter;

    public SwipeBaseAdapter(BaseAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /**
     * Call once per created view, since each call adds another pair of listeners to the layout.
     * Throws IllegalStateException when the row has no view with the adapter's SwipeLayout id.
     */
    public void bindLayout(View targetView, int position) {
        int id = getSwipeLayoutId(position);
        StatusListener2 statusListener = new StatusListener2(position);
        SwipeLayout swipeLayout = (SwipeLayout) targetView.findViewById(id);
        if (swipeLayout != null) {
            PositionListener listener = new PositionListener(position);
            swipeLayout.addSwipeListener(listener);
            swipeLayout.addOnLayoutListener(statusListener);
            // The SwipeTag is stored using the layout id itself as the tag key, which is where
            // refreshLayout reads it back.
            swipeLayout.setTag(id, new SwipeTag(position, listener, statusListener));
            openLayouts.add(swipeLayout);
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }

    public void refreshLayout(View targetView, int position) {
        int id = getSwipeLayoutId(position);
        SwipeLayout swipeLayout = (SwipeLayout) targetView.findViewById(id);
        if (swipeLayout != null) {
            // The view must have gone through bindLayout first; otherwise no SwipeTag is stored
            // under this key.
            SwipeTag t = (SwipeTag) swipeLayout.getTag(id);
            t.positionListener.setPosition(position);
            t.statusListener.setPosition(position);
            t.position = position;
            // Applies the stored open or closed state right away instead of waiting for the next
            // layout pass.
            t.statusListener.onLayout(swipeLayout);
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }
}
