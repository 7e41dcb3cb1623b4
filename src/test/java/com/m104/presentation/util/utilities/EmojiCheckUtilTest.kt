package com.m104.presentation.util.utilities

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Profile and editor fields refuse emoji and characters of 4 bytes in UTF-8, and take plain text.
 */
class EmojiCheckUtilTest {

    @Test
    fun plainWordsAreAcceptedAndFourByteCharactersRefused() {
        assertFalse(EmojiCheckUtil.hasIllegalChar("Taipei City"))
        assertTrue(EmojiCheckUtil.isValidInput("Backend resume"))
        assertFalse(EmojiCheckUtil.isValidInput("\uD840\uDC00"))
    }
}
