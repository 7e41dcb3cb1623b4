package unnamed;

/**
 * Common type of the listeners kept by ListenerRegistry.
 */
public interface BaseListener {
}
