/*
 * An enable flag, plus a RecyclerView edge check built on it. RecyclerScrollLock.canScroll reads
 * bit flags from direction to pick an axis and a side, and reports whether the lock is on while
 * the list sits at that edge. canScrollWithCallback also posts the edge callback to the main
 * handler when that is the case.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollLock {
    private boolean enabled;

    /**
     * The nested subclass can still call this private constructor, so instances can only be made
     * as RecyclerScrollLock.
     */
    private ScrollLock() {
        super();

    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class RecyclerScrollLock extends ScrollLock {

        /**
         * Returned unchanged when the view is null or direction has neither axis bit, so such
         * calls repeat the previous answer, which is false before any check.
         */
        private boolean lastScrollResult;

        public RecyclerScrollLock() {
            super();
        }

        public boolean canScroll(RecyclerView mRecyclerView, int dx, int dy, int direction) {
            if (null != mRecyclerView) {
                // Bit 1 selects vertical and takes precedence over bit 8 for horizontal; e.g. 1|4
                // = 5 checks downward scrolling, and 8|0x20 = 40 checks leftward scrolling.
                if ((direction & 1) == 1) {
                    lastScrollResult = canScrollVertical(mRecyclerView, direction, dx, dy);
                } else if ((direction & 8) == 8) {
                    lastScrollResult = canScrollHorizontal(mRecyclerView, direction, dx, dy);
                }
            }
            return lastScrollResult;
        }

        public boolean canScrollWithCallback(RecyclerView mRecyclerView, int dx, int dy,
                                             int direction, final DragCallback callback) {
            boolean scroll = canScroll(mRecyclerView, dx, dy, direction);
            // The callback is posted rather than called, so it runs later on the handler's thread,
            // after this method has returned true.
            if (scroll) {
                if (null != callback) {
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onEdgeReached();
                        }
                    });
                }
            }
            return scroll;
        }

        // True only while the lock is enabled and the list cannot scroll further that way.
        private boolean canScrollHorizontal(RecyclerView mRecyclerView, int direction, int
                dx, int dy) {
            boolean scroll = false;
            // 0x10 tests the positive end and takes precedence over 0x20, which tests the start.
            if ((direction & 0x10) == 0x10) {
                scroll = isEnabled() && !mRecyclerView.canScrollHorizontally(1);
            } else if ((direction & 0x20) == 0x20) {
                scroll = isEnabled() && !mRecyclerView.canScrollHorizontally(-1);
            }
            return scroll;
        }

        private boolean canScrollVertical(RecyclerView mRecyclerView, int direction, int dx, int dy) {
            boolean scroll = false;
            // Bit 4 tests the positive end and takes precedence over bit 2, which tests the start.
            if ((direction & 4) == 4) {
                scroll = isEnabled() && !mRecyclerView.canScrollVertically(1);
            } else if ((direction & 2) == 2) {
                scroll = isEnabled() && !mRecyclerView.canScrollVertically(-1);
            }
            return scroll;
        }

    }
}
