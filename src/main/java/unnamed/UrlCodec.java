package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL-encoding of query values (UTF-8), and the checks the URL builders make before encoding.
 */
public final class UrlCodec {

    private UrlCodec() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the value already is URL-encoded: it decodes to something different and
     * re-encoding the decoded text gives the value back.
     */
    public static boolean isEncoded(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            String decoded = URLDecoder.decode(value, "UTF-8");
            return !decoded.equals(value) && encode(decoded).equalsIgnoreCase(value);
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return false;
        }
    }
}
