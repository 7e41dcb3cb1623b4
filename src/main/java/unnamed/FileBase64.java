package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A whole file as base64 text (no line breaks), as the upload API takes it. A file that cannot be read
 * gives an unchecked error, as its callers catch none.
 */
public final class FileBase64 {

    private FileBase64() {
    }

    public static String encode(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
