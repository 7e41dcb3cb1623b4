package unnamed;

/**
 * Marks an adapter, or a helper working for one, whose rows can be swiped open.
 */
public interface SwipeAdapterInterface {
}
