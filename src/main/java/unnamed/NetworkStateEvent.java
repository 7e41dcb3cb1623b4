package unnamed;

/**
 * Posted on the event bus when the device's network connection changes; the receivers check the
 * connection themselves.
 */
public class NetworkStateEvent {
}
