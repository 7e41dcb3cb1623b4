/*
 * Small null-safe string helpers shared by the library's file, log and view code.
 */
package com.privitra.modules.common.util;

public class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Joins the string forms of the parts; a null part adds nothing.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    builder.append(part);
                }
            }
        }
        return builder.toString();
    }

    /**
     * The string itself, or the default when it is null or empty.
     */
    public static String getDefaultString(String str, String defaultValue) {
        return isNullOrEmpty(str) ? defaultValue : str;
    }

    /**
     * The string itself, or an empty string for null.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }
}
