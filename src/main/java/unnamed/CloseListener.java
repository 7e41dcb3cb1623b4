/*
 * Callback with no arguments, called when something closes.
 */
package unnamed;

public interface CloseListener extends BaseListener {
    void onClose();
}
