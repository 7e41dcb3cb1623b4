package com.m104.presentation.customview.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The check the text input view runs on what is typed: emoji and characters of 4 bytes in UTF-8 are refused.
 */
public class EmojiCheckUtilTest {

    @Test
    public void plainWordsAreValid() {
        assertTrue(EmojiCheckUtil.isValidInput("Backend resume"));
    }
}
