/*
 * Checks the fields of the resume edit forms and builds one summary message for a whole form.
 * Each check takes the summary built so far and returns it updated: a failing field gets its error
 * shown on the view, and its message joins the summary through setMessage, so the summary is the
 * one field's message when only one field failed and the generic "fields incorrect" message when
 * several did. An empty summary means the form may be saved. The checkView forms and the
 * required-or-format checks that stand alone clear the view's error when the field passes; the
 * follow-up checks (only-space, e-mail, date order) only add errors.
 * Views: TextInputView and TextButtonView are read as text, SpinnerView by its selection and
 * CheckBoxGroupPickerView by its checked keys.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.m104.presentation.R
import com.m104.presentation.customview.view.CheckBoxGroupPickerView
import com.m104.presentation.customview.view.SpinnerView
import com.m104.presentation.customview.view.TextButtonView
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.extension.hasOnlyWhitespace

object Validator {

    private val PATTERN_ENGLISH = Regex("[a-zA-Z][a-zA-Z .,'-]*")
    private val PATTERN_MOBILE = Regex("09\\d{8}|\\+\\d{8,15}")
    private val PATTERN_PHONE = Regex("\\d{5,8}")
    private val PATTERN_AREA_CODE = Regex("0\\d{1,3}")

    /**
     * Adds message to summary: an empty summary becomes message, any other summary becomes
     * defaultSummary. For example ("", "A", "many") gives "A", and ("A", "B", "many") gives
     * "many"; passing the summary itself as defaultSummary keeps the first message.
     */
    @JvmStatic
    fun setMessage(summary: String?, message: String?, defaultSummary: String?): String {
        return if (summary.isNullOrEmpty()) message.orEmpty() else defaultSummary.orEmpty()
    }

    /**
     * Required field: empty fails with the default message, "please input" for a text input and
     * "please select" for buttons, spinners and check boxes.
     */
    @JvmStatic
    fun checkView(context: Context?, view: View?, summary: String?): String {
        return checkView(context, view, defaultEmptyMessage(context, view), summary)
    }

    /**
     * Required field whose empty error is message.
     */
    @JvmStatic
    fun checkView(context: Context?, view: View?, message: String?, summary: String?): String {
        return checkView(context, view, Int.MAX_VALUE, message, null, summary)
    }

    /**
     * Required field of at most maxLength characters, with the default messages.
     */
    @JvmStatic
    fun checkView(context: Context?, view: View?, maxLength: Int, summary: String?): String {
        return checkView(context, view, maxLength, defaultEmptyMessage(context, view), null, summary)
    }

    /**
     * Required field of at most maxLength characters whose empty error is message.
     */
    @JvmStatic
    fun checkView(context: Context?, view: View?, maxLength: Int, message: String?, summary: String?): String {
        return checkView(context, view, maxLength, message, null, summary)
    }

    /**
     * Required field of at most maxLength characters: empty fails with emptyMessage, too long
     * with overLimitMessage (null gives the "over the limit" message with maxLength in it).
     */
    @JvmStatic
    fun checkView(
        context: Context?,
        view: View?,
        maxLength: Int,
        emptyMessage: String?,
        overLimitMessage: String?,
        summary: String?
    ): String {
        if (view == null) return summary.orEmpty()
        val isEmpty = when (view) {
            is SpinnerView -> view.selected == null
            is CheckBoxGroupPickerView -> view.checkedKey.isEmpty()
            else -> textOf(view).isEmpty()
        }
        if (isEmpty) {
            return fail(context, view, emptyMessage ?: defaultEmptyMessage(context, view), summary)
        }
        if (textOf(view).length > maxLength) {
            val message = overLimitMessage
                ?: context?.getString(R.string.field_count_overlimit, maxLength.toString())
            return fail(context, view, message, summary)
        }
        return pass(view, summary)
    }

    /**
     * Fails text made only of whitespace with message; other text leaves the view as it is.
     */
    @JvmStatic
    fun checkViewOnlySpace(context: Context?, view: View?, message: String?, summary: String?): String {
        if (view == null || !textOf(view).hasOnlyWhitespace()) return summary.orEmpty()
        return fail(context, view, message, summary)
    }

    /**
     * At least one check box of the group must be checked.
     */
    @JvmStatic
    fun checkViewNotEmpty(context: Context?, view: View?, message: String?, summary: String?): String {
        if (view == null) return summary.orEmpty()
        val isEmpty = if (view is CheckBoxGroupPickerView) view.checkedKey.isEmpty() else textOf(view).isEmpty()
        return if (isEmpty) fail(context, view, message, summary) else pass(view, summary)
    }

    /**
     * Fails an e-mail address that does not match the e-mail pattern; an empty one is left to
     * checkView.
     */
    @JvmStatic
    fun checkEmail(context: Context?, view: View?, summary: String?): String {
        if (view == null) return summary.orEmpty()
        val text = textOf(view)
        if (text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches()) return summary.orEmpty()
        return fail(context, view, context?.getString(R.string.cp_txt_field_error_email_format), summary)
    }

    /**
     * An English name: letters, spaces and the marks . , ' - only, starting with a letter.
     */
    @JvmStatic
    fun checkEnglish(context: Context?, view: View?, summary: String?): String {
        return checkFormat(context, view, PATTERN_ENGLISH, R.string.cp_txt_field_error_english_format, summary)
    }

    /**
     * A mobile number: 09 and eight digits, or + and 8 to 15 digits.
     */
    @JvmStatic
    fun checkMobileNumberFormat(context: Context?, view: View?, summary: String?): String {
        return checkFormat(context, view, PATTERN_MOBILE, R.string.cp_txt_field_error_mobile_format, summary)
    }

    /**
     * The main mobile number is required and must be a mobile number.
     */
    @JvmStatic
    fun checkMainMobileNumberFormat(context: Context?, view: View?, summary: String?): String {
        if (view != null && textOf(view).isEmpty()) {
            return fail(context, view, defaultEmptyMessage(context, view), summary)
        }
        return checkMobileNumberFormat(context, view, summary)
    }

    /**
     * A home phone number without its area code: 5 to 8 digits.
     */
    @JvmStatic
    fun checkPhoneNumberFormat(context: Context?, view: View?, summary: String?): String {
        return checkFormat(context, view, PATTERN_PHONE, R.string.cp_txt_field_error_phone_format, summary)
    }

    /**
     * A phone area code: 0 and 1 to 3 digits.
     */
    @JvmStatic
    fun checkPhoneNumberAreaCodeFormat(context: Context?, view: View?, summary: String?): String {
        return checkFormat(context, view, PATTERN_AREA_CODE, R.string.cp_txt_field_error_area_code_format, summary)
    }

    /**
     * The address is required and limited to the input view's own maximum length.
     */
    @JvmStatic
    fun checkAddress(context: Context?, view: View?, summary: String?): String {
        val maxLength = (view as? TextInputView)?.maxLength ?: Int.MAX_VALUE
        return checkView(context, view, maxLength, summary)
    }

    /**
     * When both dates are filled, the end must not come before the start; a wrong order marks the
     * end date.
     */
    @JvmStatic
    fun checkDateOrder(context: Context?, startView: View?, endView: View?, summary: String?): String {
        if (startView == null || endView == null) return summary.orEmpty()
        val start = dateValue(textOf(startView))
        val end = dateValue(textOf(endView))
        if (start.isEmpty() || end.isEmpty() || start <= end) return summary.orEmpty()
        return fail(context, endView, context?.getString(R.string.cp_txt_field_error_date_order), summary)
    }

    /**
     * Both dates are required and must be in order.
     */
    @JvmStatic
    fun checkDateOrderEachOtherNotEmpty(context: Context?, startView: View?, endView: View?, summary: String?): String {
        var result = checkView(context, startView, summary)
        result = checkView(context, endView, result)
        return checkDateOrder(context, startView, endView, result)
    }

    private fun checkFormat(context: Context?, view: View?, pattern: Regex, messageRes: Int, summary: String?): String {
        if (view == null) return summary.orEmpty()
        val text = textOf(view)
        if (text.isEmpty() || pattern.matches(text)) return pass(view, summary)
        return fail(context, view, context?.getString(messageRes), summary)
    }

    /**
     * Digits of a date such as "2020-05" or "2020/05/01", so two dates of the same form compare
     * as strings.
     */
    private fun dateValue(text: String): String = text.filter { it.isDigit() }

    private fun defaultEmptyMessage(context: Context?, view: View?): String? {
        return if (view is TextInputView) {
            context?.getString(R.string.msg_warning_input)
        } else {
            context?.getString(R.string.msg_warning_select)
        }
    }

    private fun fail(context: Context?, view: View, message: String?, summary: String?): String {
        setError(view, message)
        return setMessage(summary, message, context?.getString(R.string.msg_fields_incorrect))
    }

    private fun pass(view: View, summary: String?): String {
        setError(view, "")
        return summary.orEmpty()
    }

    private fun textOf(view: View): String {
        return when (view) {
            is TextInputView -> view.getInputText().toString()
            is TextButtonView -> view.getText()
            is SpinnerView -> view.selected?.value.orEmpty()
            is TextView -> view.text?.toString().orEmpty()
            else -> ""
        }
    }

    private fun setError(view: View, error: String?) {
        when (view) {
            is TextInputView -> view.setError(error)
            is TextButtonView -> view.setError(error)
            is SpinnerView -> view.setError(error)
            is CheckBoxGroupPickerView -> view.setError(error)
            is TextView -> view.error = if (error.isNullOrEmpty()) null else error
        }
    }
}
