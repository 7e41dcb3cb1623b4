/*
 * Shows a web page inside a TwoButtonDialog with up to two optional buttons. WebViewDialogBuilder
 * packs the title, URL, cancel flag and button labels into the fragment's arguments.
 * onCreateDialog reads them back through getParams, inflates and binds the layout, configures and
 * loads the WebView, then builds the dialog around it. Page JavaScript reaches the app through an
 * object named "android", whose send method forwards to the JsEventListener set on the fragment.
 * Listeners are plain fields, not arguments, and must be set before onCreateDialog runs.
 */
package com.m104.presentation.feature.c_profile.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.m104.presentation.R;
import com.m104.presentation.databinding.CpFragmentWebviewBinding;
import com.m104.presentation.security.SSLSkipWebViewClient;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import timber.log.Timber;

public class WebViewDialogFragment extends DialogFragment {

    public static final String TAG = "webview_dialog";
    /**
     * This is an action value a page may pass to send; matching it is left to the JsEventListener.
     */
    public static final String JS_ACTION_CLOSE = "close";


    /**
     * These bundle keys are shared by getParams and WebViewDialogBuilder.build, so both sides must
     * use the same constants or values are read back as defaults.
     */
    private static final String KEY_DIALOG_TITLE = "key_dialog_title";
    private static final String KEY_WEB_URL = "key_web_url";
    private static final String KEY_DIALOG_CANCELABLE = "key_dialog_cancelable";
    private static final String KEY_POSITION_BUTTON = "key_position_button";
    private static final String KEY_NEGATIVE_BUTTON = "key_negative_button";


    /**
     * Bound in onCreateDialog and null until then, so the WebView helpers must run only after
     * binding.
     */
    private CpFragmentWebviewBinding mBinding;
    /**
     * Filled by getParams; with no arguments bundle they keep Java defaults: null strings and
     * isCancelable false.
     */
    private String title;
    private String url;
    private boolean isCancelable;
    private String positionButton;
    private String negativeButton;

    /**
     * Read once, when the JavaScript bridge is created; setting a new listener afterwards does not
     * reach the bridge already attached.
     */
    private CustomJavaScriptInterface.JsEventListener mJsEventListener;
    private OnDialogButtonClickListener mPositionDialogButtonClickListener;
    private OnDialogButtonClickListener mNegativeDialogButtonClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be read first, because setupViews loads url and the dialog built below
        // uses the title, cancel flag and button labels.
        getParams();
        View parent = getActivity().getLayoutInflater().inflate(R.layout.cp_fragment_webview, null);
        mBinding = DataBindingUtil.bind(parent);
        setupViews();

        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
        dialog.title(title);
        dialog.message("");

        // One flag governs both back-key cancel and outside-touch cancel; the builder and
        // getParams both default it to true.
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setCancelable(isCancelable);

        // A button is shown only when its label is non-empty, so a null or empty label hides it. A
        // click first notifies the optional listener and then dismisses the fragment.
        if (!TextUtils.isEmpty(positionButton)) {
            dialog.rightButton(positionButton)
                    .rightListener((dialog1, which) -> {
                        if (mPositionDialogButtonClickListener != null) {
                            mPositionDialogButtonClickListener.onClick(which);
                        }
                        dismiss();
                    })
                    .setRightVisible(true);
        } else {
            dialog.setRightVisible(false);
        }

        if (!TextUtils.isEmpty(negativeButton)) {
            dialog.leftButton(negativeButton)
                    .leftListener((dialog1, which) -> {
                        if (mNegativeDialogButtonClickListener != null) {
                            mNegativeDialogButtonClickListener.onClick(which);
                        }
                        dismiss();
                    })
                    .setLeftVisible(true);
        } else {
            dialog.setLeftVisible(false);
        }

        dialog.contentView(parent);

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.dismiss();
    }

    private void getParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns the default for a missing key or a stored null, so a label
            // the builder never set comes back as an empty string.
            title = bundle.getString(KEY_DIALOG_TITLE, "");
            url = bundle.getString(KEY_WEB_URL, "");
            isCancelable = bundle.getBoolean(KEY_DIALOG_CANCELABLE, true);
            positionButton = bundle.getString(KEY_POSITION_BUTTON, "");
            negativeButton = bundle.getString(KEY_NEGATIVE_BUTTON, "");
        }
    }

    private void setupViews() {
        initWebView(url);
    }

    // ========================= WebView 相關  =============================
    private void initWebView(String url) {
        setWebViewSetting(mBinding.webView);
        // Remote debugging of the WebView's contents is switched on only when isDebugMode returns
        // true.
        if (isDebugMode()) WebView.setWebContentsDebuggingEnabled(true);
        mBinding.webView.loadUrl(url);
    }

    /**
     * Cookies are wiped only when a Context is available, while the WebView's cache, including
     * disk files, and its back/forward history are cleared regardless.
     */
    private void clearCache(WebView mWebView) {
        Context context = getContext();
        if (context != null) {
            clearCookies(context);
        }
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    public void clearCookies(Context context) {
        // removeAllCookies with a null callback gives no completion report; flush then writes the
        // cookie store to persistent storage.
        Timber.i("Using clearCookies code for API >= %s", String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private void setAcceptThirdPartyCookies(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    private void setWebViewSetting(WebView mWebView) {

        // Cookies are enabled globally through the shared CookieManager, and third-party cookies
        // are enabled for this WebView only.
        CookieManager.getInstance().setAcceptCookie(true);
        setAcceptThirdPartyCookies(mWebView);
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Mixed content is blocked, so an HTTPS page cannot load HTTP subresources.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // A 1 percent initial scale, combined with overview mode and a wide viewport, lets the
        // page start zoomed out to fit its content width.
        mWebView.setInitialScale(1);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // The bridge is added here, before initWebView calls loadUrl; an added interface only
        // appears to pages loaded after it.
        addWebViewJavascriptInterface(mWebView);
    }

    private void addWebViewJavascriptInterface(WebView mWebView) {
        Context context = getContext();
        // Without a Context no bridge is added, and calls to android.send from the page have no
        // target.
        if (context != null) {
            mWebView.addJavascriptInterface(new CustomJavaScriptInterface(context)
                    .setJsEventListener(getmJsEventListener()), "android");
        }
    }

    public void setJsEventListener(CustomJavaScriptInterface.JsEventListener mJsEventListener) {
        this.mJsEventListener = mJsEventListener;
    }

    public CustomJavaScriptInterface.JsEventListener getmJsEventListener() {
        return mJsEventListener;
    }

    public void setPositionDialogButtonClickListener(OnDialogButtonClickListener onDialogButtonClickListener) {
        this.mPositionDialogButtonClickListener = onDialogButtonClickListener;
    }

    public void setNegativeDialogButtonClickListener(OnDialogButtonClickListener onDialogButtonClickListener) {
        this.mNegativeDialogButtonClickListener = onDialogButtonClickListener;
    }


    private boolean isDebugMode() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getApplication();
        }
        return false;
    }


    public static class CustomJavaScriptInterface {

        private Context ctx;
        private JsEventListener mJsEventListener;

        CustomJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }


        /**
         * WebView calls this on a background thread rather than the UI thread, so a listener that
         * touches views must post back to the main thread. The values are logged and passed on
         * unchanged; with no listener the call is dropped.
         */
        @JavascriptInterface
        public void send(String credentials, String action, String payload) {
            Timber.d("action=%s, payload=%s", action, payload);
            if (mJsEventListener != null) {
                mJsEventListener.onJsTrigger(credentials, action, payload);
            }
        }

        /**
         * Returns this so it can be chained right after the constructor, as
         * addWebViewJavascriptInterface does.
         */
        public CustomJavaScriptInterface setJsEventListener(JsEventListener jsEventListener) {
            this.mJsEventListener = jsEventListener;
            return this;
        }

        public interface JsEventListener {
            void onJsTrigger(String credentials, String action, String payload);
        }

    }

    /**
     * Installed on the WebView in setWebViewSetting; it inherits from SSLSkipWebViewClient but
     * replaces its SSL error handling.
     */
    private class CustomWebViewClient extends SSLSkipWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so the resource with the failing
            // certificate does not load.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Measuring with UNSPECIFIED in both directions after each page finishes lets the
            // WebView's measured size follow the loaded content.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }


    /**
     * Collects the dialog options into the fragment's arguments, where they outlive fragment
     * recreation. isCancelable starts true and unset strings stay null. Click and JavaScript
     * listeners are set on the built fragment separately.
     */
    public static class WebViewDialogBuilder {
        String title;
        String url;
        boolean isCancelable = true;
        String positionButton;
        String negativeButton;

        public WebViewDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebViewDialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewDialogBuilder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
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


        /**
         * Every key is written, including null strings, which getParams later reads back as empty.
         */
        public WebViewDialogFragment build() {
            WebViewDialogFragment fragment = new WebViewDialogFragment();

            Bundle args = new Bundle();
            args.putString(WebViewDialogFragment.KEY_DIALOG_TITLE, title);
            args.putString(WebViewDialogFragment.KEY_WEB_URL, url);
            args.putBoolean(WebViewDialogFragment.KEY_DIALOG_CANCELABLE, isCancelable);
            args.putString(WebViewDialogFragment.KEY_POSITION_BUTTON, positionButton);
            args.putString(WebViewDialogFragment.KEY_NEGATIVE_BUTTON, negativeButton);
            fragment.setArguments(args);

            return fragment;
        }
    }


    /**
     * Called before the dialog dismisses itself after a button click.
     */
    public interface OnDialogButtonClickListener {
        void onClick(final View v);
    }

}
