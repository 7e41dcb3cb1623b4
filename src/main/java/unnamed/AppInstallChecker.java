/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {

    private static boolean isContextValid(Context context) {
        return context != null;
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        boolean installed = false;

        if (isContextValid(context)) {
            PackageManager pm = context.getPackageManager();
            try {
                // getApplicationInfo throws NameNotFoundException for an unknown package, so
                // getting past this call means the package is installed; a null context gives
                // false.
                pm.getApplicationInfo(packagename, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }

        return installed;
    }

}
