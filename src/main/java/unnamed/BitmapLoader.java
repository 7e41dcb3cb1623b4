package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file into a bitmap; null when the file is not an image.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    public static Bitmap load(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }
}
