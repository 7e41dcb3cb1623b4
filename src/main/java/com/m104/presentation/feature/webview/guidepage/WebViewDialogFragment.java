/*
 * Shows a web page inside a modal AlertDialog whose title, URL, cancelable flag and script-bridge
 * name come from the fragment's argument Bundle. WebViewDialogBuilder packs those values into the
 * Bundle, and onCreateDialog reads them back, sets up the WebView and starts loading the URL. Page
 * scripts call send() on the object registered under the bridge name, which forwards action,
 * callback and data to the JsEventListener held by the fragment. The dismiss and script listeners
 * are passed straight into fields rather than through the Bundle, and onDestroy clears both.
 */
package com.m104.presentation.feature.webview.guidepage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.m104.presentation.R;
import com.m104.presentation.security.SSLSkipWebViewClient;

import timber.log.Timber;

public class WebViewDialogFragment extends AppCompatDialogFragment {
    /**
     * Bridge name used when the arguments hold none, so page scripts then reach the bridge as
     * window.android.
     */
    public static final String DEFAULT_JS_NAME = "android";
    public static final String TAG = "webview_dialog";

    /**
     * Argument keys shared by the builder, which writes all six, and onCreateDialog, which reads
     * the first four.
     */
    private static final String KEY_DIALOG_TITLE = "key_dialog_title";
    private static final String KEY_WEB_URL = "key_web_url";
    private static final String KEY_WEB_JS_NAME = "key_web_js_name";
    private static final String KEY_DIALOG_CANCELABLE = "key_dialog_cancelable";
    private static final String KEY_POSITION_BUTTON = "key_position_button";
    private static final String KEY_NEGATIVE_BUTTON = "key_negative_button";

    /**
     * These live only in fields, so a fragment the system recreates from its arguments starts with
     * both listeners null until they are set again.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    private CustomJavaScriptInterface.JsEventListener mJsEventListener;

    public WebViewDialogFragment() {
    }

    /**
     * Null args become an empty Bundle, so getArguments() in onCreateDialog is non-null and every
     * key falls back to its default.
     */
    public static final WebViewDialogFragment newInstance(Bundle args) {
        WebViewDialogFragment dialogFragment = new WebViewDialogFragment();
        dialogFragment.setArguments(args == null ? new Bundle() : args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        Dialog dialog = null;
        if (bundle != null) {
            // Bundle.getString with a default also returns the default when the stored value is
            // null, which is what the builder stores for unset fields; an unset jsName therefore
            // becomes DEFAULT_JS_NAME.
            final String title = bundle.getString(KEY_DIALOG_TITLE, "");
            final String url = bundle.getString(KEY_WEB_URL, "");
            final String jsName = bundle.getString(KEY_WEB_JS_NAME, DEFAULT_JS_NAME);
            final boolean isCancelable = bundle.getBoolean(KEY_DIALOG_CANCELABLE, true);
            dialog = createDialog(title, isCancelable, url, jsName);
        }
        // The plain dialog from the superclass is used only when there are no arguments at all.
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass finishes its own dismissal first, and only then does the caller's
        // listener run.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    private Dialog createDialog(String title, boolean isCancelable, String url, String jsName) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.webview_guidepage_fragment_dialog_webview, null);
        // The WebView is configured before loadUrl so the client, JavaScript and the bridge are
        // already in place for the first page.
        WebView webView = setWebViewSetting(view, jsName);
        webView.loadUrl(url);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage("")
                .setView(view)
                .setCancelable(isCancelable)
                .create();

        // Tapping outside follows the same flag as the back-key cancel set on the builder.
        alertDialog.setCanceledOnTouchOutside(isCancelable);

        return alertDialog;
    }

    private WebView setWebViewSetting(View view, String jsName) {
        WebView webView = view.findViewById(R.id.id_webview);

        // CookieManager is a process-wide singleton, so this setting applies to every WebView in
        // the app, not just this dialog.
        CookieManager.getInstance().setAcceptCookie(true);
        setAcceptThirdPartyCookies(webView);

        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // An HTTPS page here cannot load HTTP sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Used together with overview mode and a wide viewport, this makes the page open zoomed
        // out to show its full width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The listener is read once at this point, so setJsEventListener must be called before the
        // dialog is created; a later call does not reach this interface object.
        CustomJavaScriptInterface customJavaScriptInterface = new CustomJavaScriptInterface()
                .setJsEventListener(getJsEventListener());
        webView.addJavascriptInterface(customJavaScriptInterface, jsName);
        return webView;
    }

    private void clearCache(final WebView webView) {
        Context context = getContext();
        if (context != null) {
            clearCookies(context);
        }
        webView.clearCache(true);
        webView.clearHistory();
    }

    public void clearCookies(final Context context) {
        Timber.i("Using clearCookies code for API >= %s", String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
        // Removes cookies for every WebView in the process; the null argument means no completion
        // callback, and flush writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private void setAcceptThirdPartyCookies(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    public void setJsEventListener(final CustomJavaScriptInterface.JsEventListener jsEventListener) {
        mJsEventListener = jsEventListener;
    }

    public CustomJavaScriptInterface.JsEventListener getJsEventListener() {
        return mJsEventListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fragment's references to the caller's callbacks once it is destroyed.
        mJsEventListener = null;
        mOnDismissListener = null;
    }

    /**
     * Action strings a page may pass as the action argument of send(); listeners test them with
     * isEquals.
     */
    public enum JsAction {
        CLOSE("close");

        private String mJsAction;

        private JsAction(String javaName) {
            mJsAction = javaName;
        }

        public String getJavaName() {
            return mJsAction;
        }

        /**
         * A null or unknown action gives false, because the comparison calls equals on the
         * constant's own string.
         */
        public boolean isEquals(String jsAction) {
            return mJsAction.equals(jsAction);
        }

        @Override
        public String toString() {
            return "JsAction{" +
                    "mJsAction='" + mJsAction + '\'' +
                    '}';
        }
    }

    /**
     * Because it is static, the client holds no reference to the fragment.
     */
    private static final class CustomWebViewClient extends SSLSkipWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled rather than continued, replacing
            // whatever the parent client does.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Measures with no limit on either side so the WebView works out its size from the
            // content that just loaded.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public static final class CustomJavaScriptInterface {
        public interface JsEventListener {
            void onJsTrigger(String action, String callback, String data);
        }

        private JsEventListener mJsEventListener;

        /**
         * Page JavaScript calls this on a WebView background thread, not the main thread, so a
         * listener that touches views must post back to the main thread; with no listener set, the
         * call is silently ignored.
         */
        @JavascriptInterface
        public void send(String action, String callback, String data) {
            if (mJsEventListener != null) {
                mJsEventListener.onJsTrigger(action, callback, data);
            }
        }

        public CustomJavaScriptInterface setJsEventListener(final JsEventListener jsEventListener) {
            mJsEventListener = jsEventListener;
            return this;
        }
    }

    @SuppressWarnings("unused")
    public static final class WebViewDialogBuilder {
        private String title;
        private String url;
        private String jsName;
        /**
         * Defaults to cancelable, which matches the default onCreateDialog uses when the key is
         * absent.
         */
        private boolean isCancelable = true;
        private String positionButton;
        private String negativeButton;
        private DialogInterface.OnDismissListener onDismissListener;
        private CustomJavaScriptInterface.JsEventListener jsEventListener;

        public WebViewDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebViewDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewDialogBuilder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public WebViewDialogBuilder setPositionButton(String positionButton) {
            this.positionButton = positionButton;
            return this;
        }

        public WebViewDialogBuilder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public WebViewDialogBuilder setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public WebViewDialogBuilder setJsEventListener(final CustomJavaScriptInterface.JsEventListener jsEventListener) {
            this.jsEventListener = jsEventListener;
            return this;
        }

        public WebViewDialogBuilder setJsName(String jsName) {
            this.jsName = jsName;
            return this;
        }

        public WebViewDialogFragment build() {
            final Bundle bundle = new Bundle();
            bundle.putString(KEY_DIALOG_TITLE, title);
            bundle.putString(KEY_WEB_URL, url);
            bundle.putString(KEY_WEB_JS_NAME, jsName);
            bundle.putBoolean(KEY_DIALOG_CANCELABLE, isCancelable);
            bundle.putString(KEY_POSITION_BUTTON, positionButton);
            bundle.putString(KEY_NEGATIVE_BUTTON, negativeButton);

            final WebViewDialogFragment fragment = newInstance(bundle);
            // The fragment flag governs DialogFragment's own cancel handling, while the Bundle
            // flag drives the AlertDialog; both come from the same value, so they stay in step.
            fragment.setCancelable(isCancelable);
            fragment.setOnDismissListener(onDismissListener);
            // Listeners are set straight on the instance; they are not stored in the Bundle.
            fragment.setJsEventListener(jsEventListener);
            return fragment;
        }
    }
}
