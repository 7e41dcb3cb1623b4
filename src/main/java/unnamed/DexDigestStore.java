/*
 * Stores the SHA1-Digest attribute that the installed package's JAR manifest lists for
 * classes2.dex. It is saved under the key "dex2-SHA1-Digest" in a preferences file named after the
 * package and its version name, so each version name writes to its own file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

public class DexDigestStore {

    @SuppressLint("CommitPrefEdits")
    public static void saveDigest(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                prefsName(context),
                Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);

        sp.edit().putString("dex2-SHA1-Digest", readDigest(context)).commit();
    }

    private static String readDigest(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String digest = "";
        // Try-with-resources closes the package file. If reading fails, the digest stays empty and
        // the error is only printed.
        try (JarFile jarFile = new JarFile(sourceDir)) {
            Attributes attributes = jarFile.getManifest()
                    .getEntries()
                    .get("classes2.dex");
            // A manifest without a classes2.dex entry also yields an empty string.
            digest = attributes == null ? "" : attributes.getValue("SHA1-Digest");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return digest;
    }

    private static String prefsName(Context context) {
        PackageInfo packageInfo = VersionUtil.getPackageInfo(context);
        return context.getPackageName() + "." + packageInfo.versionName;
    }

}
