/*
 * Callback pair for two distinct actions, each with its own method.
 */
package unnamed;

public interface DualActionListener extends BaseListener {
    void onFirstAction();
    void onSecondAction();
}
