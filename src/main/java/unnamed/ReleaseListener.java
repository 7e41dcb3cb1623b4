/*
 * Callback with no arguments, called when something is released.
 */
package unnamed;

public interface ReleaseListener extends BaseListener {
    void onRelease();
}
