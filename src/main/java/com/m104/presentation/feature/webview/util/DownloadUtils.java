/*
 * Works out a download file name by taking it first from a Content-Disposition header, then from
 * the last path segment of the URL, and finally from a fixed fallback. It then sets the extension
 * by checking the MIME type through MimeTypeMap. A percent-encoded filename* value is decoded to
 * bytes in the named charset.
 */
package com.m104.presentation.feature.webview.util;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadUtils {
    /**
     * Flag 2 makes the match case-insensitive; group 1 is the raw filename value, group 2 the
     * inner text of a quoted value, group 3 the charset and group 4 the encoded filename* value.
     */
    private static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("attachment\\s*;\\s*filename\\s*=\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[^;\"]*)\\s*(?:;\\s*filename\\*\\s*=\\s*(utf-8|iso-8859-1)'[^']*'(\\S*))?", 2);
    /**
     * Matches either a %XX hex escape or a single allowed token character, in any letter case, so
     * %c3 and %C3 both match.
     */
    private static final Pattern ENCODED_CHAR_PATTERN = Pattern.compile("%[0-9a-f]{2}|[0-9a-z!#$&+-.^_`|~]", 2);

    public DownloadUtils() {
    }

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        String filename = null;
        if (contentDisposition != null) {
            filename = parseContentDisposition(contentDisposition);
            if (filename != null) {
                // Keeps only the text after the last '/', so "dir/a.pdf" becomes "a.pdf"; with no
                // '/', index is 0 and the name is kept whole.
                int index = filename.lastIndexOf(47) + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }
            }
        }

        if (filename == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                // The query is cut only when '?' sits after position 0, so a URL ending in
                // /files/report?id=3 leaves "report".
                int queryIndex = decodedUrl.indexOf(63);
                if (queryIndex > 0) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }

                // A decoded path that ends in '/' yields no name here, so the fixed fallback name
                // is used instead.
                if (!decodedUrl.endsWith("/")) {
                    int index = decodedUrl.lastIndexOf(47) + 1;
                    if (index > 0) {
                        filename = decodedUrl.substring(index);
                    }
                }
            }
        }

        if (filename == null) {
            filename = "downloadfile";
        }

        // This is the first dot, so "archive.tar.gz" keeps the base "archive" with the default
        // extension ".tar.gz".
        int dotIndex = filename.indexOf(46);
        String extension = null;
        if (dotIndex < 0) {
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = "." + extension;
                }
            }

            // When there is no MimeTypeMap match, text/html gets ".html", other text types get
            // ".txt", and everything else, including a null type, gets ".bin".
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("text/")) {
                    if (mimeType.equalsIgnoreCase("text/html")) {
                        extension = ".html";
                    } else {
                        extension = ".txt";
                    }
                } else {
                    extension = ".bin";
                }
            }
        } else {
            if (mimeType != null) {
                int lastDotIndex = filename.lastIndexOf(46);
                // The MIME type is checked against the last extension only; on a mismatch, such as
                // "photo.png" served as image/jpeg, the extension becomes whatever the map gives
                // for the served type.
                String typeFromExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(lastDotIndex + 1));
                if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extension != null) {
                        extension = "." + extension;
                    }
                }
            }

            if (extension == null) {
                extension = filename.substring(dotIndex);
            }

            // The base is cut at the first dot, so a replaced extension turns "archive.tar.gz"
            // into "archive" plus the new extension.
            filename = filename.substring(0, dotIndex);
        }

        return filename + extension;
    }

    private static String parseContentDisposition(String contentDisposition) {
        try {
            Matcher matcher = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
            if (matcher.matches()) {
                // An encoded filename* value wins over the plain filename value.
                if (matcher.group(4) != null) {
                    return decodeHeaderField(matcher.group(4), matcher.group(3));
                }

                if (matcher.group(2) != null) {
                    // Unescapes backslash pairs, so \" inside the quotes becomes ".
                    return matcher.group(2).replaceAll("\\\\(.)", "$1");
                }

                return matcher.group(1);
            }
        } catch (IllegalStateException | UnsupportedEncodingException e) {
            // ignore
        }

        // A header that does not match, or a failed decode, gives null, and the caller then falls
        // back to the URL.
        return null;
    }

    private static String decodeHeaderField(String encoded, String charset) throws UnsupportedEncodingException {
        Matcher matcher = ENCODED_CHAR_PATTERN.matcher(encoded);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // find() skips characters that neither form matches, so they are left out; "na%C3%AFve"
        // with utf-8 decodes to "naïve".
        while (matcher.find()) {
            if (matcher.group().startsWith("%")) {
                baos.write(Integer.parseInt(matcher.group().substring(1), 16));
            } else {
                baos.write(matcher.group().charAt(0));
            }
        }

        return baos.toString(charset);
    }
}
