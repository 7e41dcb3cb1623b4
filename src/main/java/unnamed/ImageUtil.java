package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads images from URLs: a picture the server sends as base64 text, or a plain image file.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Reads the base64 text at the URL and decodes it into a drawable; null when the body is
     * empty. Read failures are thrown.
     */
    public static Drawable loadBase64Drawable(Context context, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        URLConnection conn = url.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                body.append(line);
            }
        } finally {
            in.close();
        }
        String base64 = body.toString().trim();
        if (base64.length() == 0) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The image file at the URL as a drawable; null when it does not decode. */
    public static Drawable loadDrawableFromUrl(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            return Drawable.createFromStream(in, url);
        } finally {
            in.close();
        }
    }
}
