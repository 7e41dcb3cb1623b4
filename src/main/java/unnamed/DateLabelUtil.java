/*
 * Formats date text for display. extractParenthesized takes the text between the first ( and the
 * first ). toDisplayDate builds on it by turning slashes into dashes and swapping in a word when
 * the date is yesterday.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateLabelUtil {

    /**
     * A shared formatter, used only to render yesterday's date in the same yyyy-MM-dd form as the
     * input for comparison.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String extractParenthesized(String date) {
        if (date != null && date.length() > 0) {
            int start = date.indexOf("(");
            int end = date.indexOf(")");
            // Unless both brackets are present, the input is returned unchanged. For example, "Fri
            // (2014/02/14)" gives "2014/02/14", while "2014/02/14" stays as it is.
            if (start != -1 && end != -1) {
                date = date.substring(start + 1, end);
            }
        }
        return date;
    }

    /**
     * Returns the date from inside the parentheses with "/" replaced by "-", eg. 2014-02-14,
     * or "昨天" if that date is yesterday.
     */
    public static String toDisplayDate(String date) {
        if (date != null && date.length() > 0) {
            date = extractParenthesized(date);
            try {
                date = date.replace("/", "-");
                Calendar cal = Calendar.getInstance();
                // Yesterday is taken from the device's current date and time zone. The match is an
                // exact string comparison, so an unpadded date such as 2014-2-14 never matches.
                cal.add(Calendar.DATE, -1);
                if (date.equals(dateFormat.format(cal.getTime())))
                    date = "昨天";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

}
