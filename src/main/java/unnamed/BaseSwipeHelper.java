/*
 * Keeps the open or closed swipe state of list rows by position, holding either one open position
 * or a set of them depending on mode, and closes layouts to match. A subclass creates per-row
 * listeners that report swipe events back here. PositionListener updates the stored positions and
 * closes other rows. StatusListener2 re-applies the stored state when a reused row is laid out.
 * openLayouts tracks layout instances while openPosition and openPositions track positions, and
 * closeAll and setMode clear both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseSwipeHelper implements SwipeAdapterInterface {

    /**
     * Layout instances currently tracked; in Single mode closeOthers trims this set down to the
     * layout being opened.
     */
    protected Set<SwipeLayout> openLayouts;
    protected BaseAdapter baseAdapter;
    protected RecyclerView.Adapter recyclerAdapter;

    /**
     * openLayouts is created before the checks. A null adapter, or one not implementing
     * SwipeAdapterInterface, is rejected with IllegalArgumentException.
     */
    public BaseSwipeHelper(BaseAdapter adapter) {
        openLayouts = new HashSet<SwipeLayout>();

        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.baseAdapter = adapter;
    }

    /**
     * Single keeps one open position, Multiple keeps a set of open positions.
     */
    private Attributes.Mode mode = Attributes.Mode.Single;


    /**
     * open item position
     */
    protected int openPosition = -1;

    /**
     * if mode equal to Multiple, use this
     */
    protected Set<Integer> openPositions = new HashSet<Integer>();


    /**
     * Switching mode discards all stored positions and tracked layouts, so state kept under one
     * mode is never read under the other. Layouts that are open on screen are forgotten here
     * rather than closed.
     */
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;

        openPositions.clear();

        openPosition = -1;

        openLayouts.clear();
    }


    /**
     * dismiss other open swipe layout(s)
     */
    public void closeOthers(SwipeLayout layout) {
        // Every tracked layout except the given one is closed. The set is then reset to hold just
        // that layout, even if it was not tracked before.
        for (SwipeLayout s : openLayouts) {
            if (s != layout)
                s.close();
        }
        openLayouts.clear();
        openLayouts.add(layout);
    }

    /**
     * call to close all open swipe layouts
     */
    public void closeAll() {
        // Only the structure for the current mode is cleared, since state is only written for the
        // current mode and setMode empties both.
        if (mode == Attributes.Mode.Multiple) {
            openPositions.clear();
        } else {
            openPosition = -1;
        }

        for (SwipeLayout s : openLayouts) {
            s.close();
        }
        openLayouts.clear();
    }

    public void removeLayout(SwipeLayout layout) {
        openLayouts.remove(layout);
    }


    /**
     * Example: in Single mode with openPosition 3, isOpen(3) is true and isOpen(4) is false; in
     * Multiple mode the answer is membership in openPositions.
     */
    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return openPositions.contains(position);
        } else {
            return openPosition == position;
        }
    }

    public final int noPosition = -1;

    // resolves the SwipeLayout view id through whichever adapter is set
    public int getSwipeLayoutId(int position) {
        // The adapter is cast to SwipeItemIdProvider to ask for the row's SwipeLayout id.
        // baseAdapter wins when both adapters are set, and -1 (noPosition) comes back when neither
        // is.
        if (baseAdapter != null) return ((SwipeItemIdProvider)baseAdapter).getSwipeLayoutResourceId(position);
        else if (recyclerAdapter != null) return ((SwipeItemIdProvider)recyclerAdapter).getSwipeLayoutResourceId(position);
        return noPosition;
    }


    /**
     * Stored as a view tag on a row's SwipeLayout, so a reused row can have both of its listeners
     * re-pointed at its new position.
     */
    class SwipeTag {
        PositionListener positionListener;
        StatusListener2 statusListener;
        int position;

        SwipeTag(int position, PositionListener positionListener, StatusListener2 statusListener) {
            this.positionListener = positionListener;
            this.statusListener = statusListener;
            this.position = position;
        }
    }

    class PositionListener extends SwipeListenerAdapter {
        private int position;

        PositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onClosed(SwipeLayout layout) {
            // In Single mode any close resets the single open position to noPosition.
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else {
                openPosition = noPosition;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode, other rows start closing as soon as a swipe begins rather than only
            // after it completes.
            if (mode == Attributes.Mode.Single) {
                closeOthers(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                openPosition = position;
                // Repeated on open so that openLayouts ends up holding only this layout.
                closeOthers(layout);
            }
        }

        public void setPosition(int p) {
            position = p;
        }
    }

    class StatusListener2 implements SwipeLayout.OnLayout {
        private int position;

        StatusListener2(int position) {
            this.position = position;
        }

        public void setPosition(int p) {
            position = p;
        }


        @Override
        public void onLayout(SwipeLayout swipeLayout) {
            // Snaps the layout to the stored state without animation, so a row reused for another
            // position does not show the previous row's swipe state.
            if (isOpen(position)) {
                swipeLayout.open(false, false);
            } else {
                swipeLayout.close(false, false);
            }
        }
    }

    public void removePosition(int position) {
        // Clears any stored open state for the removed position, then asks whichever adapter is
        // set to redraw all rows.
        if (mode == Attributes.Mode.Multiple) {
            openPositions.remove(position);
        } else {
            if (openPosition == position) {
                openPosition = noPosition;
            }
        }
        if (baseAdapter != null) baseAdapter.notifyDataSetChanged();
        else if (recyclerAdapter != null) recyclerAdapter.notifyDataSetChanged();
    }


}
