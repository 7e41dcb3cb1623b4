package unnamed;

import android.content.Context;

/**
 * Installs the app's secondary dex files. The runtimes this build targets (Android 5.0 and later,
 * ART) load every classesN.dex of the APK themselves, so there is nothing left to install.
 */
public final class DexInstaller {

    private DexInstaller() {
    }

    public static void install(Context context) {
        LogUtils.debug("DexInstaller", "secondary dex files are loaded by the runtime: " + context.getApplicationInfo().sourceDir);
    }
}
