/*
 * Decides when a scrolling ListView or RecyclerView has reached an end that should trigger loading
 * more items, and then posts the LoadMore callback. Callers pass each scroll event to
 * onScrollAndLoadMore or onScrolledAndLoadMore (or their CanLoadMore variants) together with a
 * direction bit mask built from the constants below. The result is cached in _IsLoadMore, and
 * onScrollStateChanged reads that cached flag when scrolling goes idle, so it only fires after a
 * scroll callback has set it. Nothing fires until enableLoadMore has been called, because
 * mLoadMore starts out false.
 */
package com.privitra.modules.viewpattern.adapters;

import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.common.helpers.HandlerHelper;

public class LoadMoreHelper {

    /**
     * Direction flags are single bits meant to be OR-ed together. The RecyclerView helper needs
     * the axis bit plus a side bit, for example VERTICAL_SCROLL | VERTICAL_SCROLL_DOWN = 1 | 4 =
     * 5. The ListView helper only looks at the UP and DOWN bits.
     */
    public static final int VERTICAL_SCROLL = 1;
    public static final int VERTICAL_SCROLL_UP = 1 << 1;
    public static final int VERTICAL_SCROLL_DOWN = 1 << 2;

    public static final int HORIZONTAL_SCROLL = 1 << 3;
    public static final int HORIZONTAL_SCROLL_RIGHT = 1 << 4;
    public static final int HORIZONTAL_SCROLL_LEFT = 1 << 5;

    /**
     * Master switch read by every check. It defaults to false, so every check returns false until
     * enableLoadMore is called.
     */
    private boolean mLoadMore;

    /**
     * Private, so only the nested helpers below can extend or create this class.
     */
    private LoadMoreHelper() {}

    public void enableLoadMore() {
        mLoadMore = true;
    }

    public void disableLoadMore() {
        mLoadMore = false;
    }

    public boolean canLoadMore() {
        return mLoadMore;
    }

    /* ---------------------------------- ListView ---------------------------------- */

    public static class ListViewLoadMoreHelper extends LoadMoreHelper {

        /**
         * Result of the last onScrollAndCanLoadMore call. It stays set until a later scroll
         * recomputes it.
         */
        private boolean _IsLoadMore = false;

        public ListViewLoadMoreHelper() {
            super();
        }

        public void onScrollStateChanged(AbsListView view, int scrollState,
                final LoadMore loadmoreHandler) {
            // Relies on _IsLoadMore from the preceding scroll callback. The flag is not cleared
            // here, so each idle transition while it is still true posts loadmore again. Using
            // this together with onScrollAndLoadMore can therefore post once for the scroll and
            // again on idle.
            if (canLoadMore() && _IsLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (loadmoreHandler != null) {
                    HandlerHelper.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadmoreHandler.loadmore();
                        }
                    });
                }
            }
        }

        /**
         *  @see #onScrollAndLoadMore(AbsListView, int, int, int, int, LoadMore).
         */
        public boolean onScrollAndCanLoadMore(AbsListView view,
                                              final int firstVisibleItem,
                                              final int visibleItemCount,
                                              final int totalItemCount,
                                              int direction) {
            // If direction has neither the DOWN nor the UP bit, _IsLoadMore keeps its previous
            // value and that value is returned.
            if (((direction & VERTICAL_SCROLL_DOWN) == VERTICAL_SCROLL_DOWN)) {
                // The end is reached when the last visible index reaches the total. For example,
                // first 10 + visible 5 >= total 15 gives true. An empty list (0 + 0 >= 0) also
                // gives true.
                _IsLoadMore = canLoadMore() && (firstVisibleItem + visibleItemCount >= totalItemCount);
            } else if ((direction & VERTICAL_SCROLL_UP) == VERTICAL_SCROLL_UP){
                _IsLoadMore = canLoadMore() && (firstVisibleItem == 0);
            }
            return _IsLoadMore;
        }

        public boolean onScrollAndLoadMore(AbsListView view,
                                           final int firstVisibleItem,
                                           final int visibleItemCount,
                                           final int totalItemCount,
                                           int direction,
                                           final LoadMore loadmoreHandler) {
             // The callback is posted rather than called inline, so loadmore runs later on the
             // handler's thread, outside the scroll callback. The return value still reports the
             // decision even when loadmoreHandler is null.
             if (onScrollAndCanLoadMore(view, firstVisibleItem, visibleItemCount, totalItemCount, direction)) {
                if (loadmoreHandler != null) {
                    HandlerHelper.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadmoreHandler.loadmore();
                        }
                    });
                }
                return true;
             }
             return false;
        }
    }

    /* ---------------------------------- RecyclerView ---------------------------------- */

    public static class RecyclerViewLoadMoreHelper extends LoadMoreHelper {

        /**
         * Same cached-flag role as in the ListView helper, consumed by onScrollStateChanged.
         */
        private boolean _IsLoadMore;

        public RecyclerViewLoadMoreHelper() {
            super();
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState,
                final LoadMore loadmoreHandler) {
            if (canLoadMore() && _IsLoadMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (loadmoreHandler != null) {
                    HandlerHelper.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadmoreHandler.loadmore();
                        }
                    });
                }
            }
        }

        public boolean onScrolledAndCanLoadMore(RecyclerView recyclerView,
                                                final int dx,
                                                final int dy,
                                                int direction) {
            // With a null view, or with a direction lacking both axis bits, the previous
            // _IsLoadMore is returned unchanged. When both axis bits are set, the vertical check
            // wins.
            if (recyclerView != null) {
                if ((direction & VERTICAL_SCROLL) == VERTICAL_SCROLL) {
                    _IsLoadMore = verticalScroll(recyclerView, direction, dx, dy);
                } else if ((direction & HORIZONTAL_SCROLL) == HORIZONTAL_SCROLL) {
                    _IsLoadMore = horizontalScroll(recyclerView, direction, dx, dy);
                }
            }
            return _IsLoadMore;
        }

        public boolean onScrolledAndLoadMore(RecyclerView recyclerView,
                                             final int dx,
                                             final int dy,
                                             int direction,
                                             final LoadMore loadmoreHandler) {
            if (onScrolledAndCanLoadMore(recyclerView, dx, dy, direction)) {
                if (loadmoreHandler != null) {
                    HandlerHelper.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadmoreHandler.loadmore();
                        }
                    });
                }
                return true;
            }
            return false;
        }

        /**
         * dx and dy are not used. The decision comes only from whether the view can still scroll
         * toward the requested side.
         */
        private boolean horizontalScroll(RecyclerView recyclerView, int direction, int dx, int dy) {
            if ((direction & HORIZONTAL_SCROLL_RIGHT) == HORIZONTAL_SCROLL_RIGHT) {
                // canScrollHorizontally(1) is false once the content cannot move further right,
                // meaning the right edge is reached. Passing -1 checks the left edge.
                return canLoadMore() && !recyclerView.canScrollHorizontally(1);
            } else if ((direction & HORIZONTAL_SCROLL_LEFT) == HORIZONTAL_SCROLL_LEFT) {
                return canLoadMore() && !recyclerView.canScrollHorizontally(-1);
            }
            // An axis bit with no side bit always yields false.
            return false;
        }

        private boolean verticalScroll(RecyclerView recyclerView, int direction, int dx, int dy) {
            if ((direction & VERTICAL_SCROLL_DOWN) == VERTICAL_SCROLL_DOWN) {
                // canScrollVertically(1) false means the bottom is reached, and -1 checks the top.
                // Unlike the ListView helper, this needs no item counts.
                return canLoadMore() && !recyclerView.canScrollVertically(1);
            } else if ((direction & VERTICAL_SCROLL_UP) == VERTICAL_SCROLL_UP) {
                return canLoadMore() && !recyclerView.canScrollVertically(-1);
            }
            return false;
        }
    }
}
