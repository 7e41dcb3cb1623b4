/*
 * String helpers built on one emptiness rule: null, blank text and the literal "null" in any
 * letter case all count as empty.
 */
package unnamed;

public class StringUtils {
    public static String joinNonEmpty(String... params) {
        StringBuffer buffer = new StringBuffer();
        for (String item : params) {
            if (!isEmpty(item)) {
                buffer.append(item);
            }
        }
        return buffer.toString();
    }

    public static boolean isEmpty(String value) {
        return null == value || "null".equalsIgnoreCase(value) || value.trim().length() == 0;
    }

    public static String emptyIfNull(String value) {
        return defaultIfEmpty(value, "");
    }

    /**
     * E.g. defaultIfEmpty("NULL", "x") returns "x", while " NULL " with spaces is kept, since the
     * "null" test runs before trimming.
     */
    public static String defaultIfEmpty(String value, String search) {
        return isEmpty(value) ? search : value;
    }
}
