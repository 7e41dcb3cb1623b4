/*
 * Picks a base directory path that ends in a separator: the external storage root when it is
 * mounted, otherwise the app's internal files directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static String getStoragePath(Context context) {
        return isSdCardMounted() ? Environment.getExternalStorageDirectory() + File
                .separator : context.getFilesDir().getPath() + File.separator;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
