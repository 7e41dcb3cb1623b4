/*
 * Exposes a share action to page JavaScript under the name AndroidNavigator. The one- and
 * two-argument overloads pass null for the missing arguments to the three-argument form, which
 * builds a plain-text send intent and opens the system chooser.
 */
package com.m104.presentation.feature.webview.support

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.m104.presentation.app_core.view.WebViewJavascriptInterface
import java.lang.ref.WeakReference
import timber.log.Timber

class DefaultWebViewSupportJs(context: Context) : WebViewJavascriptInterface {
    /**
     * The context is held weakly; if it has been collected, share returns without doing anything.
     */
    private val weakContext = WeakReference(context)

    override fun getName(): String {
        return "AndroidNavigator"
    }

    @JavascriptInterface
    fun share(url: String?) {
        share(url, null)
    }

    @JavascriptInterface
    fun share(url: String?, text: String?) {
        share(url, text, null)
    }

    @JavascriptInterface
    fun share(url: String?, text: String?, title: String? = null) {
        val context = weakContext.get() ?: return
        try {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                if (title != null) {
                    putExtra(Intent.EXTRA_TITLE, title)
                }
                // Nulls are dropped before joining, so url "a" with text "b" gives "a b", url "a"
                // with text null gives "a", and both null give "".
                val data = listOfNotNull(url, text).joinToString(separator = " ")
                putExtra(Intent.EXTRA_TEXT, data)
            }.let {
                context.startActivity(Intent.createChooser(it, null))
            }
        } catch (err: Throwable) {
            Timber.e(err)
        }
    }
}
