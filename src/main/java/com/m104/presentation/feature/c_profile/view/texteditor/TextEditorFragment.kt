/*
 * Hosts a WebView rich-text editor whose title, starting content, resume number and length limits
 * come from the fragment arguments. Once the view is created it loads the configured editor URL,
 * and on the first finished load it calls Wysiwyg.create with URL-encoded content and a JSON
 * options map. Callers then read results asynchronously through getContent and
 * checkContentLengthExceedsLimit, which evaluate JavaScript and parse what comes back. The page
 * calls into the app through a JavaScript interface named "app", whose send method either forwards
 * an example-resume URL to the presenter or shows a Snackbar. The presenter must be injected by a
 * DynamicBaseActivity before onViewCreated, because the lateinit access there throws otherwise.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.databinding.CpFragmentTextEditorBinding
import com.m104.presentation.extension.loadTrustedUrl
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.utilities.OpenUrlUtil
import java.net.URLEncoder
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils
import org.jsoup.Jsoup
import timber.log.Timber

class TextEditorFragment : Fragment(), Backwardable, TextEditorContact.View {

    @Inject
    lateinit var presenter: TextEditorPresenter

    /**
     * An empty value means no "vno" query parameter is added to the editor URL.
     */
    private val mResumeNo: CharSequence by lazy {
        arguments?.getCharSequence(KEY_RESUME_NO) ?: ""
    }

    private val mTitle: CharSequence by lazy {
        arguments?.getCharSequence(KEY_TITLE) ?: ""
    }

    private val mContentText: CharSequence by lazy {
        arguments?.getCharSequence(KEY_CONTENT_TEXT) ?: ""
    }

    /**
     * Int.MAX_VALUE is the "no limit" sentinel, and the create step leaves the maxLength option
     * out when it sees it.
     */
    private val mPlainTextMaxLength: Int by lazy {
        arguments?.getInt(KEY_PLAIN_TEXT_MAX_LENGTH, Int.MAX_VALUE) ?: Int.MAX_VALUE
    }

    private val mHtmlTextMaxLength: Int by lazy {
        arguments?.getInt(KEY_HTML_TEXT_MAX_LENGTH, Int.MAX_VALUE) ?: Int.MAX_VALUE
    }

    /**
     * This is read only in onViewCreated, so menuItem must be called before the view is created to
     * have any effect.
     */
    private var mMenuLayout: Int? = R.menu.cp_text_editor_done_menu

    /**
     * The toolbar handler always returns false, so the Boolean this listener returns is ignored.
     */
    private var onMenuItemClick: ((TextEditorFragment, MenuItem) -> Boolean)? = null

    private var mExtraArgs: IExtraArgs? = null

    /**
     * goBack pops the back stack only when this is null, because invoke returns a non-null Boolean
     * whether the result is true or false.
     */
    private var onExit: ((TextEditorFragment) -> Boolean)? = null

    fun setOnExit(onExit: (TextEditorFragment) -> Boolean) {
        this.onExit = onExit
    }

    private var mBinding: CpFragmentTextEditorBinding? = null
    /**
     * Holds the Snackbar currently shown, so a new message or onDestroyView can dismiss it first.
     */
    private var showExceptionMessageSnackbar: Snackbar? = null

    /**
     * Cleared after the first onPageFinished whatever its URL, so Wysiwyg.create runs at most once
     * per fragment instance.
     */
    private var isFirstLoadFinish = true

    companion object {
        @JvmStatic
        val TAG: String = TextEditorFragment::class.java.simpleName

        private const val KEY_RESUME_NO = "resume_no"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT_TEXT = "content_text"
        private const val KEY_PLAIN_TEXT_MAX_LENGTH = "plain_text_max_length"
        private const val KEY_HTML_TEXT_MAX_LENGTH = "html_text_max_length"

        /**
         * Stores no resume number or limits, so the lazy fields fall back to "" and Int.MAX_VALUE.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence,
            content: CharSequence = ""
        ): TextEditorFragment {
            return TextEditorFragment().apply {
                val args = Bundle()
                args.putCharSequence(KEY_TITLE, title)
                args.putCharSequence(KEY_CONTENT_TEXT, content)
                arguments = args
            }
        }

        @JvmStatic
        fun newInstance(
            resumeNo: CharSequence,
            title: CharSequence,
            content: CharSequence = "",
            plainTextMaxLength: Int = Int.MAX_VALUE,
            htmlTextMaxLength: Int = Int.MAX_VALUE
        ): TextEditorFragment {
            return TextEditorFragment().apply {
                val args = Bundle()
                args.putCharSequence(KEY_RESUME_NO, resumeNo)
                args.putCharSequence(KEY_TITLE, title)
                args.putCharSequence(KEY_CONTENT_TEXT, content)
                args.putInt(KEY_PLAIN_TEXT_MAX_LENGTH, plainTextMaxLength)
                args.putInt(KEY_HTML_TEXT_MAX_LENGTH, htmlTextMaxLength)
                arguments = args
            }
        }
    }

    /**
     * Fluent setter meant to be chained after newInstance, before the fragment's view exists.
     */
    fun menuItem(
        @MenuRes menuLayout: Int,
        menuClickListener: ((TextEditorFragment, MenuItem) -> Boolean)?
    ): TextEditorFragment {
        mMenuLayout = menuLayout
        onMenuItemClick = menuClickListener
        return this
    }

    /**
     * Its params become the base of the create options, and keys the fragment sets afterwards,
     * such as darkMode, overwrite entries with the same name.
     */
    fun withExtraArgs(extraArgs: IExtraArgs) = apply {
        mExtraArgs = extraArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this@TextEditorFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_fragment_text_editor, container, false
        )
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The view is attached first so presenter callbacks such as entryResumeSamplePage can
        // reach this fragment.
        presenter.setView(this)

        // 畫面重建時直接關閉此頁
        if (savedInstanceState != null) {
            // popBackStack is asynchronous, so the setup below still runs for this instance.
            forceBack()
        }

        @Suppress("LocalVariableName")
        val fragmentTextEditorBinding = this@TextEditorFragment.mBinding

        hideKeyboard(view)

        if (!this@TextEditorFragment.isViewInitial() || fragmentTextEditorBinding == null) {
            return
        }

        // Without an app environment the method returns here, and the editor page is never loaded.
        val appEnvComponent = AppEnvServiceProvider.getAppEnv() ?: return
        val uriBuilder = Uri.parse(appEnvComponent.configuration
            .resumeTextEditorPath).buildUpon()

        if (mResumeNo.isNotEmpty()) {
            // For example "123456" becomes "2n9c", while a non-numeric value is sent unchanged.
            uriBuilder.appendQueryParameter("vno", mResumeNo.toString().toBase36())
        }
        val targetUrl = uriBuilder.build().toString()

        with(fragmentTextEditorBinding) {
            // Pull-to-refresh is disabled, and the indicator changes only through
            // setSwipeRefreshing.
            swipeRefresh.isEnabled = false

            mMenuLayout?.let {
                toolbar.inflateMenu(it)
                toolbar.menu
                toolbar.setOnMenuItemClickListener { value ->
                    value?.let { menuItem ->
                        onMenuItemClick?.invoke(this@TextEditorFragment, menuItem)
                    }
                    return@setOnMenuItemClickListener false
                }
            }
            toolbar.setNavigationOnClickListener {
                goBack()
            }

            toolbar.title = mTitle
            toolbar.setOnMenuItemClickListener { menuItem ->
                onMenuItemClick?.invoke(this@TextEditorFragment, menuItem)
                return@setOnMenuItemClickListener false
            }

            // JavaScript is needed both for evaluateJavascript and for the "app" interface.
            webView.settings.javaScriptEnabled = true
            webView.loadTrustedUrl(targetUrl)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // 只在第一次載入完成時執行
                    if (isFirstLoadFinish) {
                        // 編輯器載入完成才呼叫 Wysiwyg.create
                        if (targetUrl == url) {
                            // URLEncoder turns "a b+c" into "a+b%2Bc", and replacing "+" with
                            // "%20" gives "a%20b%2Bc", which decodeURIComponent turns back into "a
                            // b+c". Apostrophes become %27, so the content cannot end the
                            // single-quoted literal early.
                            val decodedText = mContentText.toString().let {
                                URLEncoder.encode(it, "UTF-8").replace("+", "%20")
                            }
                            val functionParameterList = mutableListOf<Any>()
                            // Added as a JavaScript expression rather than a string value, so the
                            // page decodes the content itself.
                            functionParameterList.add("decodeURIComponent('$decodedText')")
                            val extraArgsMap =
                                (mExtraArgs?.params?.toMutableMap() ?: mutableMapOf())
                            extraArgsMap["sampleIsShow"] = true
                            if (mPlainTextMaxLength != Int.MAX_VALUE) {
                                extraArgsMap["maxLength"] = mPlainTextMaxLength
                            }
                            if (mHtmlTextMaxLength != Int.MAX_VALUE) {
                                extraArgsMap["htmlMaxLength"] = mHtmlTextMaxLength
                            }
                            // Wysiwyg 的 darkMode 跟隨系統
                            extraArgsMap["darkMode"] = isDarkMode()
                            extraArgsMap["enableResumeTemplateLinkEvent"] = true
                            // The result has the form Wysiwyg.create(decodeURIComponent('...'),
                            // {...options JSON...}).
                            val wysiwygCreateJsFunctionStr =
                                "Wysiwyg.create(${functionParameterList.joinToString(",")}, ${
                                    ExtraArgsHelper.getJsonString(extraArgsMap)
                                })"
                            view?.evaluateJavascript(wysiwygCreateJsFunctionStr) { returnStr ->
                                Timber.d("Wysiwyg.create $returnStr")
                            }
                        }
                        isFirstLoadFinish = false
                    }
                }

                // Any request with a URL is handed to OpenUrlUtil and returns true, so the WebView
                // itself never leaves the editor page. A missing request or URL returns false, and
                // super runs only when view is null.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return view?.run {
                        request?.url?.toString()?.run {
                            OpenUrlUtil.linkWebView(view.context, this)
                            return true
                        }
                        return false
                    } ?: super.shouldOverrideUrlLoading(view, request)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Timber.d("consoleMessage ${consoleMessage?.message()}")
                    // Only ERROR-level console messages are forwarded to FAHelper, and the else
                    // branch does nothing.
                    when (consoleMessage?.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> consoleMessage.message()
                            ?.let { FAHelper.logMessage(it) }
                        else -> null
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }

            addSupportJsEvent()
        }
    }

    private fun isViewInitial(): Boolean {
        return mBinding != null
    }

    /**
     * True only when a context exists and DeviceHelper's value equals MODE_NIGHT_YES converted to
     * text.
     */
    private fun isDarkMode(): Boolean {
        return context?.let {
            DeviceHelper.getSystemDefaultDarkMode(it) == AppCompatDelegate.MODE_NIGHT_YES.toString()
        } ?: false
    }

    /**
     * Before the view exists the callback is never called. Otherwise the JSON result is read as
     * Message: {"status":false,"message":"too long"} yields (false, "too long"), a null status
     * counts as true, and a null parse yields (true, "").
     */
    fun checkContentLengthExceedsLimit(callback: (status: Boolean, message: String) -> Unit) {
        if (!this@TextEditorFragment.isViewInitial()) {
            return
        }

        @Suppress("LocalVariableName")
        val fragmentTextEditorBinding = this@TextEditorFragment.mBinding

        fragmentTextEditorBinding!!.webView.evaluateJavascript(
            "Wysiwyg.getValidateStatus()"
        ) { returnStr ->
            val resultContainer =
                GsonHelper.getInstance().fromJson(returnStr, Message::class.java)
            resultContainer?.run {
                callback.invoke(status != false, message.orEmpty())
            } ?: callback.invoke(true, "")
        }
    }

    /**
     * evaluateJavascript returns a JSON-encoded string, so the surrounding quotes are stripped and
     * Java escapes are undone. For example "\"<p>Hi\\n</p>\"" becomes "<p>Hi\n</p>" as sourceHTML
     * and "Hi" as plainText. Before the view exists the callback is never called.
     */
    fun getContent(callback: (sourceHTML: String, plainText: String) -> Unit) {
        if (!this@TextEditorFragment.isViewInitial()) {
            return
        }

        @Suppress("LocalVariableName")
        val fragmentTextEditorBinding = this@TextEditorFragment.mBinding

        fragmentTextEditorBinding!!.webView.evaluateJavascript(
            "Wysiwyg.getContent()"
        ) { returnStr ->
            val rawStr = if (returnStr?.startsWith("\"") == true && returnStr.endsWith("\"")) {
                returnStr.substring(1, returnStr.length - 1)
            } else {
                returnStr
            }
            Timber.d("Wysiwyg.getContent raw text $returnStr")
            val sourceHTML = StringEscapeUtils.unescapeJava(rawStr) ?: ""
            Timber.d("Wysiwyg.getContent unescapeJava $sourceHTML")
            val plainText = Jsoup.parse(sourceHTML).text() ?: ""
            Timber.d("Wysiwyg.getContent Jsoup parse $plainText")
            callback.invoke(sourceHTML, plainText)
        }
    }

    /**
     * Reported as a root page to the Backwardable contract.
     */
    override fun isRoot() = true

    /**
     * A set onExit takes over the back action completely and must pop the fragment itself if it
     * wants to leave.
     */
    override fun goBack() {
        this@TextEditorFragment.onExit?.invoke(this@TextEditorFragment) ?: run {
            forceBack()
        }
    }

    private fun forceBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // Presenter cleanup runs before the view is torn down.
        presenter.cleanup()

        super.onDestroyView()

        showExceptionMessageSnackbar?.dismiss()
        showExceptionMessageSnackbar = null

        hideKeyboard(view)
    }

    /**
     * Moves focus from any focused child to the root and then hides the keyboard, using the
     * activity's decor view token when one exists and the root's window token otherwise.
     */
    private fun hideKeyboard(root: View?) {
        root?.run {
            findFocus()?.let { currentFocusChild ->
                currentFocusChild.clearFocus()
            }
            requestFocus()

            // 隱藏键盘
            context.getSystemService(Context.INPUT_METHOD_SERVICE).run {
                (this as InputMethodManager).run {
                    hideSoftInputFromWindow(
                        activity?.window?.decorView?.windowToken ?: windowToken, 0
                    )
                }
            }
        }
    }

    /**
     * Does nothing before the view binding exists.
     */
    fun setSwipeRefreshing(isRefreshing: Boolean) {
        if (!this@TextEditorFragment.isViewInitial()) {
            return
        }

        @Suppress("LocalVariableName")
        val fragmentTextEditorBinding = this@TextEditorFragment.mBinding

        fragmentTextEditorBinding!!.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Declared as a member extension, so it can be used only inside this fragment. If parsing
     * fails it returns the original string, and negative numbers keep a leading "-".
     */
    fun String.toBase36(): String {
        try {
            val longVal = this.toLong()
            return longVal.toString(36)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Called back by the presenter once a sample click has been handled.
     */
    override fun entryResumeSamplePage(url: String) {
        context?.let {
            OpenUrlUtil.linkWebView(it, url)
        }
    }

    /**
     * Registers the interface under CustomJavaScriptInterface.SCRIPT_NAME, and only when a context
     * is present.
     */
    private fun addSupportJsEvent() {
        @Suppress("LocalVariableName")
        val fragmentTextEditorBinding = this@TextEditorFragment.mBinding

        context?.let { context ->
            fragmentTextEditorBinding!!.webView.addJavascriptInterface(
                CustomJavaScriptInterface(
                    object : CustomJavaScriptInterface.EventListener {
                        override fun resumeSampleClick(url: String) {
                            // Clicks that arrive while the fragment is detached or being removed
                            // are dropped.
                            if (this@TextEditorFragment.isAdded && !isRemoving && !isDetached) {
                                Timber.d("resumeSampleClick url: $url")
                                UserManager.instance.lastUserEvent.apply {
                                    // Only logged-in users reach the presenter, and other clicks
                                    // are ignored after logging.
                                    if (isLogin) {
                                        presenter.entryResumeSamplePage(
                                            user, mResumeNo.toString(), url
                                        )
                                    }
                                }
                            }
                        }

                        // Any earlier message is dismissed first, so at most one Snackbar is
                        // showing at a time.
                        override fun showExceptionMessage(@StringRes message: Int) {
                            activity?.runOnUiThread {
                                val root = mBinding?.root?.takeIf { view != null }
                                    ?: return@runOnUiThread
                                showExceptionMessageSnackbar?.dismiss()
                                showExceptionMessageSnackbar = Snackbar.make(
                                    root, message, Snackbar.LENGTH_SHORT
                                )
                                showExceptionMessageSnackbar?.show()
                            }
                        }
                    }),
                CustomJavaScriptInterface.SCRIPT_NAME
            )
        }
    }

    /**
     * Shape of the JSON returned by Wysiwyg.getValidateStatus().
     */
    data class Message(val status: Boolean?, val message: String?)

    class CustomJavaScriptInterface(private val eventListener: EventListener) {
        companion object {
            const val SCRIPT_NAME = "app"
        }

        /**
         * Expects the action "exampleResume" with a payload like
         * {"exampleInfo":{"sampleType":"...","url":"..."}}. A null or unparseable payload shows
         * data_parse_failed, a missing url shows data_field_error_no_url, and any other action
         * shows type_not_supported_update_and_retry.
         */
        @JavascriptInterface
        fun send(action: String?, payload: String?) {
            Timber.d("send action: $action, payload: $payload")
            when (action) {
                ExampleInfoEntity.ACTION_NAME_EXAMPLE_INFO -> {
                    // runCatching catches both Gson failures and requireNotNull when fromJson
                    // returns null, for example for the payload "null".
                    val exampleInfoEntity = runCatching {
                        payload?.let {
                            requireNotNull(
                                GsonHelper.getInstance().fromJson(
                                    it, ExampleInfoEntity::class.java
                                )
                            )
                        }
                    }.getOrNull()
                    if (exampleInfoEntity == null) {
                        eventListener.showExceptionMessage(R.string.data_parse_failed)
                        return
                    }
                    exampleInfoEntity.exampleInfo?.url?.let { url ->
                        eventListener.resumeSampleClick(url)
                    } ?: eventListener.showExceptionMessage(R.string.data_field_error_no_url)
                }

                else -> {
                    eventListener.showExceptionMessage(R.string.type_not_supported_update_and_retry)
                }
            }
        }

        /**
         * Lets the interface report results without holding a reference to the fragment.
         */
        interface EventListener {
            fun resumeSampleClick(url: String)
            fun showExceptionMessage(@StringRes message: Int)
        }

        /**
         * Mirrors the JSON payload of the "exampleResume" action, and any field may be null.
         */
        data class ExampleInfoEntity(val exampleInfo: ExampleInfo?) {
            data class ExampleInfo(val sampleType: String?, val url: String?)

            companion object {
                const val ACTION_NAME_EXAMPLE_INFO = "exampleResume"
            }
        }
    }
}
