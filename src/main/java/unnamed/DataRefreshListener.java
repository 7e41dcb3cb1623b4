/*
 * Callback with no arguments that signals data should be refreshed.
 */
package unnamed;

public interface DataRefreshListener extends BaseListener {
    void onDataRefresh();
}
