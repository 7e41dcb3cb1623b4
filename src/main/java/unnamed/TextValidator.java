/*
 * Two static checks on raw text: one for a fixed set of punctuation signs, one for characters in
 * emoji ranges.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 純字串檢查用
 */

public class TextValidator {

    public static boolean hasForbiddenSign(@NonNull final String cannotAcceptTheseSign) {
        LogUtils.debug("cannotAcceptTheseSign: " + cannotAcceptTheseSign);
        String cannotAccept = "(\\!|\\\\|\\(|\\)|\\:|\\^|\\[|\\]|\\{|\\}|\\~|\\?|\\%|\\*)";
        // DOTALL lets the surrounding .* cross line breaks, so any one of ! \ ( ) : ^ [ ] { } ~ ?
        // % * anywhere in the text returns true.
        Pattern pattern = Pattern.compile(".*" + cannotAccept + ".*", Pattern.DOTALL);
        Matcher m = pattern.matcher(cannotAcceptTheseSign);
        return m.matches();
    }

    public static boolean containsEmoji(@NonNull final String text) {
        // find reports the first single hit. Supplementary characters are written as UTF-16
        // surrogate pairs, and the last class covers 2600 to 27FF minus the listed exceptions.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDD17]|"
                + "[\u2600-\u27FF&&[^\u2660-\u2667]&&[^\u2605]&&[^\u2606]&&[^\u2640]&&[^\u2642]&&[^\u275B-\u275E]&&[^\u2768-\u277F]&&[^\u2713]&&[^\u2715]&&[^\u267F]]",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
        );
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

}
