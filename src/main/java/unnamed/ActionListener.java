/*
 * Single callback with no arguments, called when an action happens.
 */
package unnamed;

public interface ActionListener extends BaseListener {
    void onAction();
}
