/*
 * Callback with no arguments, called when an operation completes.
 */
package unnamed;

public interface VoidCallback extends BaseListener {
    void onComplete();
}
