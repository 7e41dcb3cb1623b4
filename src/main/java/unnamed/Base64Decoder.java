/*
 * Decodes Base64 text into a string using the platform default charset, then turns literal
 * backslash-n pairs into real newlines. Null or blank input gives an empty string.
 */
package unnamed;

import android.util.Base64;

public class Base64Decoder {

    public static String decodeText(String content) {
        if (content != null)
            content = content.trim();
        else
            content = "";

        if (content != null && content.length() > 0) {
            byte[] tmp = Base64.decode(content, Base64.DEFAULT);
            return Base64Decoder.unescapeNewlines(new String(tmp));
        } else {
            return "";
        }
    }

    private static String unescapeNewlines(String content) {
        return content.replace("\\n", "\n");
    }

}
