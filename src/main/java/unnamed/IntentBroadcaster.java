package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Sends a broadcast to each receiver of this app whose filter matches it, one explicit copy per
 * receiver, since implicit broadcasts no longer reach receivers declared in the manifest.
 */
public final class IntentBroadcaster {

    private IntentBroadcaster() {
    }

    public static void broadcastToReceivers(Context context, Intent intent) {
        Intent query = new Intent(intent).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo info : receivers) {
            Intent explicit = new Intent(intent);
            explicit.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            context.sendBroadcast(explicit);
        }
    }
}
