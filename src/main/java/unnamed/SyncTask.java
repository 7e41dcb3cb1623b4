/*
 * Calls JobBadgeUpdater.updateBadges in the background and reports true. If that call throws,
 * BackgroundTask reports the failure, and the loaded flag stays false.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class SyncTask extends BackgroundTask<Boolean> {

    boolean loaded = false;
    public SyncTask(Context context) {
        super(context);
    }

    @Override
    protected Boolean fetchData(Map<String, String> params) throws Exception {
        return markLoaded(params);
    }

    protected Boolean markLoaded(Map<String, String> params) throws Exception {
        JobBadgeUpdater.updateBadges();
        loaded = true;
        return loaded;
    }
}
