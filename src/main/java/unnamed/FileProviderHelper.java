package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content URI for a file of the app, through the app's FileProvider (authority: package name +
 * ".provider"), so the camera or another app can write or read it.
 */
public final class FileProviderHelper {

    private FileProviderHelper() {
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
