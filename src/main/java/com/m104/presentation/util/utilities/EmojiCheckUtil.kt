package com.m104.presentation.util.utilities

import java.util.regex.Pattern

object EmojiCheckUtil {

    // Pictographs of the supplementary plane (U+1F000-U+1FBFF) whole or as the lone high surrogate a
    // per-character check sees, and the Miscellaneous Symbols and Dingbats blocks.
    private val emojiPattern = Pattern.compile(
        "[\\uD83C\\uDC00-\\uD83E\\uDFFF]|[\\uD83C-\\uD83E]|[\\u2600-\\u27BF]",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    private val illegalCharPattern = Pattern.compile(
        ""
    )

    @JvmStatic
    fun hasEmoji(s: String) = emojiPattern.matcher(s).find()

    // Detects a character that takes more than 3 bytes in UTF-8: a supplementary code point, two chars.
    private fun has4Bytes(s: String): Boolean {
        return s.codePointCount(0, s.length) < s.length
    }

    // poll 是否輸入emoji及4bytes文字
    @JvmStatic
    fun hasIllegalChar(input: String) =
        hasEmoji(input) || has4Bytes(input) || isIllegalCharPattern(input)

    private fun isIllegalCharPattern(input: String) = illegalCharPattern.matcher(input).matches()

    //驗證每一次輸入字元
    @JvmStatic
    fun isValidInput(input: String) =
        !hasEmoji(input) && !has4Bytes(input)

    //驗證一段字串
    @JvmStatic
    fun isValidInputLoop(input: String): Boolean {
        for (char in input.toCharArray()) {
            val isValid = isValidInput(char.toString())

            if (!isValid)
                return false
        }
        return true
    }

    @JvmStatic
    fun findFirstEmojiOr4BytesCharacter(input: String): Pair<Boolean, String> {
        var i = 0
        for(emoji in input) {
            i++
            if (hasEmoji(emoji.toString())) {
                return if (i >= 0 && i < input.length)
                    Pair(true, emoji.toString() + input[i])
                else
                    Pair(true, "")
            }
            else if (has4Bytes(emoji.toString())) {
                return Pair(true, emoji.toString())
            }
        }

        return Pair(false, "")
    }
}
