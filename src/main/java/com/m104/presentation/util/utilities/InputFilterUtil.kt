/*
 * Holds ready-made InputFilter instances and factories for text fields, plus the private regex
 * patterns they test against. Each filter returns null to accept the inserted text as typed, or an
 * empty string to drop it. Most filters check every character of the inserted range one at a time,
 * so a single rejected character drops the whole insertion: pasting "ab,c" through commaFilter
 * inserts nothing. speFilter instead tests the whole source at once, and getLengthFilter only
 * wraps the platform length limit.
 */
package com.m104.presentation.util.utilities

import android.text.InputFilter
import android.text.TextUtils
import java.util.regex.Pattern

object InputFilterUtil {
    @JvmStatic
    val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            // Each character becomes a one-character string so that the emoji check and the
            // patterns below see it alone.
            val input = source[index].toString()
            if (EmojiCheckUtil.hasEmoji(input)) {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    @JvmStatic
    val commaFilter = getExcludeStringFilter(listOf(","))

    /**
     * Because it is wrapped in .* and used with matches() on a single character, this pattern only
     * asks whether that character is one of the listed ASCII or full-width symbols.
     */
    private val PATTERN_SPECIAL_CHAR =
        Pattern.compile(".*(`|\\[|\\]|\\{|\\}|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\&|\\*|\\_|\\+|\\?|\"|:|\\\\|'|\\||\\<|\\>|\\;|\\=|～|！|＠|＃|＄|％|︿|＆|＊|（|）|＿|＋|＜|＞|？|：|＂|｛|｝|［|］|｜|＼|＝|/).*")
    @JvmStatic
    val specialCharFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val input = source[index].toString()
            if (PATTERN_SPECIAL_CHAR.matcher(input).matches()) {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    /**
     * The same set as PATTERN_SPECIAL_CHAR plus a few more full-width and curly marks, so it
     * rejects strictly more characters.
     */
    private val PATTERN_RESUME_NAME =
        Pattern.compile(".*(`|\\[|\\]|\\{|\\}|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\&|\\*|\\_|\\+|\\?|\"|:|\\\\|'|\\||\\<|\\>|\\;|\\=|～|！|＠|＃|＄|％|︿|＆|＊|（|）|＿|＋|＜|＞|？|：|＂|｛|｝|［|］|｜|＼|＝|/|‵|；|／|”|’).*")
    @JvmStatic
    val resumeNameFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val input = source[index].toString()
            if (PATTERN_RESUME_NAME.matcher(input).matches()) {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    /**
     * The getter builds a new filter and compiles the pattern on every access. It ignores start
     * and end and needs the whole source to be letters, digits, spaces, '|' or CJK ideographs:
     * "abc" is accepted, "a!" is dropped.
     */
    val speFilter: InputFilter
        get() = InputFilter { source, _, _, _, _, _ ->
            Pattern.compile("[0-9a-zA-Z |\u4E00-\u9FA5]+").matcher(source.toString()).run {
                return@InputFilter if (!this.matches()) {
                    ""
                } else {
                    null
                }
            }
        }

    /**
     * 根據完整一組文字檢查處理
     */
    fun getExcludeStringFilter(excludeStringList: List<String>) = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            // Entries are compared with one character at a time, so an entry longer than one
            // character never matches.
            if (excludeStringList.contains(source[index].toString())) {
                return@InputFilter ""
            }
        }

        return@InputFilter null
    }

    /**
     * Allows only digits and '+', which still lets an international prefix through.
     */
    private val PATTERN_MOBILE_PHONE_NUMBER = Pattern.compile("[0-9+]*")
    @JvmStatic
    val mobilePhoneFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val input = source[index].toString()
            if (!PATTERN_MOBILE_PHONE_NUMBER.matcher(input).matches()) {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    private val PATTERN_EMAIL_CHAR = Pattern.compile("[a-zA-Z0-9@.]*")
    @JvmStatic
    val emailFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val input = source[index].toString()
            if (!PATTERN_EMAIL_CHAR.matcher(input).matches()) {
                return@InputFilter ""
            }
        }

        return@InputFilter null
    }

    @JvmStatic
    val digitFilter = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val input = source[index].toString()
            // TextUtils.isDigitsOnly uses Character.isDigit, so digits from other scripts also
            // pass.
            if (!TextUtils.isDigitsOnly(input)) {
                return@InputFilter ""
            }
        }

        return@InputFilter null
    }

    @JvmStatic
    fun getKeyWordFilter(keyword: String?) = InputFilter { source, start, end, _, _, _ ->

        for (index in start until end) {
            val input = source[index].toString()
            // TextUtils.equals handles null, so a null keyword rejects nothing. A keyword longer
            // than one character also never matches a single character.
            if (TextUtils.equals(keyword, input)) {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    /**
     * With the default Int.MAX_VALUE the filter sets no real limit.
     */
    @JvmStatic
    fun getLengthFilter(maxLength: Int = Int.MAX_VALUE) = InputFilter.LengthFilter(maxLength)
}
