package unnamed;

/**
 * Told by ScrollLock.RecyclerScrollLock.canScrollWithCallback, on the main thread, when the list
 * has reached its edge in the watched direction (used to load the next or previous page).
 */
public interface DragCallback {
    void onEdgeReached();
}
