package unnamed;

/**
 * An adapter whose rows hold a SwipeLayout tells which view id that layout has at a position.
 */
public interface SwipeItemIdProvider {
    int getSwipeLayoutResourceId(int position);
}
