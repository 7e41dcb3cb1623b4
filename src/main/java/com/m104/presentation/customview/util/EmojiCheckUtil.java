package com.m104.presentation.customview.util;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiCheckUtil {

    private static boolean isEmojiByPC(String input) {
        Pattern pc = Pattern.compile("[\\uD83C\\uDC00-\\uD83E\\uDFFF]|[\\uD83C-\\uD83E]|[\\u2600-\\u27BF]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher pcMatcher = pc.matcher(input);
        return pcMatcher.find();
    }

    private static boolean is4Bytes(String input) {
        byte[] byteLength = input.getBytes(StandardCharsets.UTF_8);
        if (byteLength.length > 3)
            return true;
        return false;
    }

    public static boolean isValidInput(String input) {
        return !isEmojiByPC(input) && !is4Bytes(input);
    }
}
