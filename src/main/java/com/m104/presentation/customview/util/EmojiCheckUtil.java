package com.m104.presentation.customview.util;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiCheckUtil {

    private static boolean isEmojiByPC(String input) {
        Pattern pc = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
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
