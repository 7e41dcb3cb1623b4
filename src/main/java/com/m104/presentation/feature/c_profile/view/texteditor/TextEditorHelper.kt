/*
 * Validates text-editor content against a length limit, a character check from EmojiCheckUtil or a
 * caller-supplied error, and warns about unsaved changes. Each failure shows a one- or two-button
 * TwoButtonDialog. Each public check runs the caller's callback only when the content passes, so
 * the callback is the only way to continue. Every path first checks that the held activity still
 * exists and is not finishing, and returns silently otherwise. The companion offers static
 * conversion of escaped HTML to plain text.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

import android.app.Activity
import com.m104.presentation.R
import com.m104.presentation.util.utilities.EmojiCheckUtil
import com.m104.presentation.view.dialog.TwoButtonDialog
import java.lang.ref.WeakReference
import org.apache.commons.text.StringEscapeUtils
import org.jsoup.Jsoup
import timber.log.Timber

class TextEditorHelper(activity: Activity) {
    /**
     * Held weakly so the helper does not keep a finished activity in memory; every dialog path
     * re-reads it and skips the dialog when it has been cleared.
     */
    private val refActivity = WeakReference<Activity>(activity)

    /**
     * Checks run in order: null content stops silently, a length over maxSize shows the limit
     * dialog, then invalid characters show their dialog, and only content passing both reaches the
     * callback. For example, maxSize 500 with 501 characters gives the limit dialog and no
     * callback.
     */
    fun checkContentValid(content: String?, maxSize: Int, contentPassCallback: () -> Unit) {
        if (!isAlive()) return
        if (content == null)return
        if (content.length > maxSize) {
            contentOverMaxCount(maxSize)
            return
        }
        if (!EmojiCheckUtil.isValidInputLoop(content)) {
            contentContainInvalidChar()
            return
        }
        contentPassCallback.invoke()
    }

    fun checkContentValid(content: String?, errorMessage: String?, contentPassCallback: () -> Unit) {
        if (!isAlive()) return
        if (content == null)return
        // A non-empty errorMessage, computed by the caller, takes priority over the character
        // check and is shown as the dialog title.
        if (!errorMessage.isNullOrEmpty()) {
            showDialog(errorMessage)
            return
        }
        if (!EmojiCheckUtil.isValidInputLoop(content)) {
            contentContainInvalidChar()
            return
        }
        contentPassCallback.invoke()
    }

    private fun showDialog(message: String?) {
        if (!isAlive()) return

        refActivity.get()?.run {
            TwoButtonDialog(this)
                    .title(message)
                    .message("")
                    .setLeftVisible(false)
                    .rightButton(R.string.btn_confirm_ok)
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

    }

    fun checkContentEqual(newContent: String?, rawContent: String?, equalCallback: () -> Unit) {
        if (!isAlive()) return
        refActivity.get()?.run {
            // Differing content asks for confirmation: the left button dismisses and runs the
            // callback, and the right one only dismisses without running it. Equal content,
            // including both values null, runs the callback at once.
            if (newContent != rawContent) {
                TwoButtonDialog(this)
                        .title(getString(R.string.the_content_has_not_been_saved))
                        .message("")
                        .leftButton(R.string.return_confirm)
                        .leftListener { dialog, _ ->
                            dialog.dismiss()
                            equalCallback.invoke()
                        }
                        .rightButton(R.string.cp_text_editor_dialog_right_button)
                        .rightListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                return
            }
            equalCallback.invoke()
        }
    }



    private fun contentOverMaxCount(maxSize: Int) {
        if (!isAlive()) return

        refActivity.get()?.run {

            TwoButtonDialog(this)
                    .title(getString(R.string.field_count_overlimit_type_1, maxSize.toString()))
                    .message("")
                    .setLeftVisible(false)
                    .rightButton(R.string.btn_confirm_ok)
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

    }

    private fun contentContainInvalidChar() {
        if (!isAlive()) return

        refActivity.get()?.run {
            TwoButtonDialog(this)
                    .title(getString(
                            R.string.cp_text_editor_invalid_char))
                    .message("")
                    .setLeftVisible(false)
                    .rightButton(R.string.btn_confirm_ok)
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * True only while the weak reference still holds the activity and it is not finishing, so no
     * dialog is built for a closing screen.
     */
    private fun isAlive(): Boolean {
        return refActivity.get() != null && refActivity.get()?.isFinishing == false
    }

    companion object {
        // Unescapes Java escape sequences, then strips HTML markup down to its text
        @JvmStatic
        fun String.htmlToPlainText(htmlSource: CharSequence?) : CharSequence {
            // A null source skips the conversion and falls through to the empty string returned
            // below.
            var convertStr: CharSequence? = htmlSource
            htmlSource?.also {
                val unEscToStr = StringEscapeUtils.unescapeJava(it.toString()) ?: ""
                Timber.d("htmlToPlainText unescapeJava $unEscToStr")
                convertStr = Jsoup.parse(unEscToStr).text() ?: ""
                Timber.d("htmlToPlainText Jsoup parse ${convertStr ?: ""}")
            }

            return convertStr ?: ""
        }

        @JvmStatic
        fun htmlToPlainText(htmlSource: CharSequence?) : CharSequence {
            // Same steps as the extension above, but callable without a receiver string; a null
            // source yields an empty string.
            var convertStr: CharSequence? = htmlSource
            htmlSource?.also {
                val unEscToStr = StringEscapeUtils.unescapeJava(it.toString()) ?: ""
                Timber.d("htmlToPlainText unescapeJava $unEscToStr")
                convertStr = Jsoup.parse(unEscToStr).text() ?: ""
                Timber.d("htmlToPlainText Jsoup parse ${convertStr ?: ""}")
            }

            return convertStr ?: ""
        }
    }
}
