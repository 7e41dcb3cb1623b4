/*
 * Callback with no arguments that asks the receiver to refresh.
 */
package unnamed;

public interface RefreshCallback extends BaseListener {
    void onRefresh();
}
