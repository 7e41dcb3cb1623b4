/*
 * Keeps one process-wide WebView in a static field and loads the API's index page into it with
 * JavaScript enabled. loadHomePage creates the view on demand from MainApp, and resume forwards
 * onResume to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.m104.MainApp;

@SuppressWarnings("ConstantConditions")
public class WebViewHolder {

    public static WebView webView;

    public static void initWebView(Context context) {
        if (webView == null && context != null) {
            try {
                // Built on the application context so the static field holds no Activity. A
                // construction error is printed and leaves the field null, which later calls check
                // for.
                webView = new WebView(context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadHomePage() {
        if (webView == null) {
            initWebView(MainApp.getInstance());
        }

        if (webView != null) {
            // Clients are set again on every call. A plain WebViewClient keeps navigation inside
            // this WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);

            // The mixed-content setting exists only from LOLLIPOP on; it blocks plain-HTTP
            // resources inside the HTTPS page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            webView.loadUrl("https://" + ApiConfig.hostName + "/api/1.0/index.html");
        }
    }

    /** Resumes the shared WebView's timers and rendering after a screen that shows it comes back. */
    public static void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
