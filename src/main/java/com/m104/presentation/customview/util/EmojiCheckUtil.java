package com.m104.presentation.customview.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiCheckUtil {

    private static boolean isEmojiByPC(String input) {
        Pattern pc = Pattern.compile("[\\uD83C\\uDC00-\\uD83E\\uDFFF]|[\\uD83C-\\uD83E]|[\\u2600-\\u27BF]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher pcMatcher = pc.matcher(input);
        return pcMatcher.find();
    }

    private static boolean is4Bytes(String input) {
        // A character of 4 bytes in UTF-8 is a supplementary code point: two chars, one code point.
        if (input.codePointCount(0, input.length()) < input.length())
            return true;
        return false;
    }

    public static boolean isValidInput(String input) {
        return !isEmojiByPC(input) && !is4Bytes(input);
    }
}
