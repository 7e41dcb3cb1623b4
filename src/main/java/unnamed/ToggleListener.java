/*
 * Callback that is told whether something is turned on or off.
 */
package unnamed;

public interface ToggleListener extends BaseListener {
    void onToggle(boolean enable);
}
