/*
 * Shows one web page in a WebView with back, forward and reload buttons, a title bar and a side
 * menu. onCreate picks the start url from intent extras, lets resolveUrl replace it when opened
 * through an m104 link, and installs the web view clients. AdWebClient shows a loading dialog,
 * refreshes the navigation buttons after each page, and sends m104 links and job or company pages
 * to other activities. File picks requested by the page leave through startActivityForResult and
 * return in onActivityResult, which answers the stored callback. onPause and onResume share screen
 * and update-check flags with MainApp.
 */
package com.m104;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URI;
import java.util.Map;

import unnamed.LoginLauncher;
import unnamed.SlidingMenuController;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

public class AdActivity extends BaseActivity {

    private WebView webView;
    private boolean loadingShown = false;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private Context activityContext;
    private String account;
    private ImageView sideBarIcon;
    private ImageView menuButton;
    private ImageView offlineView;
    private Button bottomButton;
    private TextView titleView;

    private boolean pendingBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        offlineView = (ImageView) findViewById(R.id.offline);

        menuButton = (ImageView) findViewById(R.id.arrow);
        // The listener reads mSideBarHelper at click time, so assigning it further down in
        // onCreate is enough; clicks are not dispatched before onCreate returns.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSideBarHelper.handleBack();
            }
        });

        // hideMenu is false when the extra is absent; it also hides the badge icon below and is
        // passed to the menu controller through setHideBadge.
        boolean hideMenu = getIntent().getBooleanExtra("hideMenu", false);
        if (hideMenu) {
            menuButton.setVisibility(View.GONE);
        } else {
            menuButton.setVisibility(View.VISIBLE);
        }

        bottomButton = (Button) findViewById(R.id.bottom_button);

        titleView = (TextView) findViewById(R.id.bar_title);

        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new AdWebClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Multiple windows are off, so links asking for a new window get no separate window;
        // JavaScript and DOM storage are on for scripted pages.
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an https page
        // load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The extras are checked in a fixed priority: ad url, then sub-account job url, then
        // change-password url, then join-member url. The first non-null one wins and sets the
        // title, and url stays empty if none is present.
        String url = "";

        if (getIntent().getStringExtra("myAdFullUrl") != null) {
            url = getIntent().getStringExtra("myAdFullUrl");
            if (getIntent().getStringExtra("myAdTitle") != null) {
                titleView.setText(getIntent().getStringExtra("myAdTitle"));
            }
        } else if (getIntent().getStringExtra("subJobDetailUrl") != null) {
            url = getIntent().getStringExtra("subJobDetailUrl");
            titleView.setText(R.string.ad_title_sub_account);
        } else if (getIntent().getStringExtra("changePasswordUrl") != null) {
            url = getIntent().getStringExtra("changePasswordUrl");
            account = getIntent().getStringExtra("account");
            titleView.setText(getString(R.string.ad_title_change_password));
        } else if (getIntent().getStringExtra("joinMemberUrl") != null) {
            url = getIntent().getStringExtra("joinMemberUrl");
            // Unlike the first branch, myAdTitle is applied even when absent; a null title leaves
            // the bar empty, so the fallback below takes over.
            titleView.setText(getIntent().getStringExtra("myAdTitle"));
        }

        // Falls back to the default title when no branch above put text in the bar.
        if (titleView.getText().equals("")) {
            titleView.setText(getString(R.string.ad_title_e104));
        }

        // A one-percent initial scale, together with overview mode and a wide viewport, opens the
        // page zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // resolveUrl may replace the url or return null; an empty or null result leaves the web
        // view blank instead of loading anything.
        url = resolveUrl(url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        // This client replaces the plain one set above. It sends page file pickers to system
        // chooser intents and denies every web permission request.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

            // These openFileChooser overloads carry no @Override because older WebView versions
            // without onShowFileChooser look them up. Each keeps the callback in
            // fileUploadCallback and uses request code 1, which onActivityResult answers with a
            // single Uri.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            }

            // This variant ignores acceptType and allows any file type, while the other two ask
            // only for images.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                fileUploadCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
            }

            // acceptType and capture are ignored; the chooser is limited to images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileUploadCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            }

            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(
                    WebView webviews, ValueCallback<Uri[]> filePathCallbacks,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser that is still pending first receives null, so the page's earlier
                // request ends as cancelled before its callback is replaced.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                filePathCallback = filePathCallbacks;

                boolean success = false;
                // createIntent builds the picker intent from the page's file input; request code
                // 100 routes the result to the second branch of onActivityResult.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                    success = true;
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                }
                return success;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every page request for protected resources, such as camera or microphone, is
                // refused.
                request.deny();
            }

        });

        // Kept for the login listener set in onResume, where this would refer to the listener
        // object.
        activityContext = this;

        sideBarIcon = (ImageView) findViewById(R.id.icon_new_msg);

        if (hideMenu) {
            sideBarIcon.setVisibility(View.GONE);
        } else {
            sideBarIcon.setVisibility(View.VISIBLE);
        }
        // The controller receives the badge and arrow views found above, and receives hideMenu
        // through setHideBadge.
        mSideBarHelper = new SlidingMenuController(this)
                .setBadgeView(sideBarIcon)
                .setArrowView(menuButton)
                .setHideBadge(hideMenu);

        backButton = (ImageView) findViewById(R.id.btn_page_back);
        // The handler only swaps the background: light while pressed, normal on release or cancel.
        // Returning false leaves the touch unconsumed, so the click listener below still fires.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.button_rect_asphalt_light);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    backButton.setBackgroundResource(R.drawable.button_rect_asphalt);
                }
                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPageFinished disables this button when there is no back history.
                webView.goBack();
            }
        });
        forwardButton = (ImageView) findViewById(R.id.btn_page_forward);
        // Same press highlight as the back button; returning false lets the click through.
        forwardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forwardButton.setBackgroundResource(R.drawable.button_rect_asphalt_light);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    forwardButton.setBackgroundResource(R.drawable.button_rect_asphalt);
                }
                return false;
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });

        reloadButton = (ImageView) findViewById(R.id.btn_page_refresh);
        // Same press highlight as the other two buttons; returning false lets the click through.
        reloadButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    reloadButton.setBackgroundResource(R.drawable.button_rect_asphalt_light);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    reloadButton.setBackgroundResource(R.drawable.button_rect_asphalt);
                }
                return false;
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    /**
     * Picks the url to load.
     *
     * @return the "url" query parameter when started through an m104:// link (null unless it is a page of the
     *         app's own site), else the given url
     */
    private String resolveUrl(String defaultUrl) {

        String url = defaultUrl;

        String scheme = getIntent().getScheme();
        // Only an intent opened through an m104 link carrying data is considered. E.g. a url
        // parameter naming an https page on the app's domain is loaded, while any other value
        // yields null and discards the url chosen from extras, so nothing loads. Missing data
        // keeps the default.
        if (scheme != null && scheme.equals("m104")) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = isOwnSite(uri.getQueryParameter("url")) ? uri.getQueryParameter("url") : null;
            }
        }

        return url;
    }

    /** Whether the link is an http(s) page of jobsite.example or jobsite-mirror.example (or a subdomain). */
    private static boolean isOwnSite(String link) {
        try {
            // The leading dot lets the bare domain match: a host equal to the domain becomes "."
            // plus the domain and ends with the dotted suffix, while a host that only ends in the
            // same letters with no dot before them does not. A null host gives ".null", which
            // never matches; a null or unparsable link throws and is caught.
            String host = "." + new URI(link).getHost();
            // isNetworkUrl limits the link to http or https.
            return URLUtil.isNetworkUrl(link) && (host.endsWith(".jobsite.example") || host.endsWith(".jobsite-mirror.example"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Page-load hooks for the web view; they read and write the activity's button fields,
     * loadingShown and pendingBack.
     */
    private class AdWebClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // loadingShown is never reset, so the dialog appears only for the first page load
                // of this activity; later loads show none.
                if (loadingShown == false) {
                    loadingShown = true;
                    showLoadingDialog(R.string.dialog_processing);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                dismissLoadingDialog();

                // controls button color
                if (webView.canGoBack()) {
                    // Each button is enabled only when history exists in its direction; e.g. after
                    // the first page both are disabled, and after one link both back states turn
                    // active.
                    backButton.setImageResource(R.drawable.icon_backward_active);
                    backButton.setEnabled(true);
                } else {
                    backButton.setImageResource(R.drawable.icon_backward);
                    backButton.setEnabled(false);
                }

                if (webView.canGoForward()) {
                    forwardButton.setImageResource(R.drawable.icon_forward_active);
                    forwardButton.setEnabled(true);
                } else {
                    forwardButton.setImageResource(R.drawable.icon_forward);
                    forwardButton.setEnabled(false);
                }
            } catch (Exception e) {
                // A throw from the dialog or button updates is printed instead of propagating into
                // the WebView callback.
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch the method handles itself returns true, so the web view does not load
            // that url; only the last branch defers to default handling.
            boolean consumed = true;

            // hand m104:// links to the app
            if (url != null && url.startsWith("m104://")) {
                // Launch failures, such as no app for the link, are printed and the link still
                // counts as consumed.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url != null && (url.indexOf("https://www.jobsite.example/job/") != -1
                    || url.indexOf("https://www.jobsite-mirror.example/job/") != -1)) {
                // The job and company patterns are matched with indexOf, so they may appear
                // anywhere in the url, query string included. Each match opens HttpTriggerActivity
                // instead of loading in place.
                openHttpTrigger(url);
            } else if (url != null && (url.indexOf("https://m.jobsite.example/job/") != -1
                    || url.indexOf("https://m.jobsite-mirror.example/job/") != -1)) {
                openHttpTrigger(url);
            } else if (url != null && (url.indexOf("https://www.jobsite.example/jobbank/custjob/") != -1
                    || url.indexOf("https://www.jobsite-mirror.example/jobbank/custjob/") != -1)) {
                openHttpTrigger(url);
            } else if (url != null && (url.indexOf("https://m.jobsite.example/cust/") != -1
                    || url.indexOf("https://m.jobsite-mirror.example/cust/") != -1)) {
                openHttpTrigger(url);
            } else {
                // after this redirect page, the next opened job link also steps the web view back
                if (url != null && url.indexOf("http://www.jobsite.example/jb/service/ad/TransferAddress/TransferCount") != -1) {
                    pendingBack = true;
                }
                // The base class's default result lets the web view load the page itself.
                consumed = super.shouldOverrideUrlLoading(view, url);
            }

            return consumed;
        }
    }

    /**
     * Set only by the openFileChooser overloads and cleared once onActivityResult delivers a
     * result for request code 1.
     */
    public ValueCallback<Uri> fileUploadCallback;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 comes from openFileChooser and expects one Uri; 100 comes from
        // onShowFileChooser and expects an array.
        if (requestCode == 1) {
            if (null == fileUploadCallback) {
                return;
            }
            // A cancelled pick or missing intent sends null, telling the page no file was chosen;
            // clearing the field afterwards lets the next chooser start fresh.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        } else if (requestCode == 100) {
            if (filePathCallback != null) {
                // parseResult turns the result code and intent into a Uri array, or null when
                // cancelled. @SuppressLint covers this API 21 call, which runs only after
                // onShowFileChooser, itself an API 21 callback, has set the field.
                filePathCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }
    }

    /**
     * Pending callback from onShowFileChooser; it is answered once, either here in
     * onActivityResult or with null when a new chooser replaces it.
     */
    public ValueCallback<Uri[]> filePathCallback; // For File Uploading

    @Override
    protected void onPause() {
        super.onPause();

        // Records this screen as the last one shown; onResume compares it with
        // currentActivityClass.
        MainApp.getInstance().lastActivityClass = AdActivity.class;

        // A pending search flag is consumed here and the last class is set to MainApp instead, so
        // the next onResume does not treat itself as a return to this screen.
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before the comparison, so resuming while lastActivityClass still names AdActivity
        // counts as returning to the same screen.
        MainApp.getInstance().currentActivityClass = AdActivity.class;

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                    && MainApp.getInstance().isEvaluationShown == false) {
                // The flag is set true before the loading dialog and UpdateCheckTask start, so
                // later resumes skip this block unless something resets it; the task gets a null
                // parameter map.
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.dialog_processing);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            offlineView.setVisibility(View.GONE);
        } else {
            // Offline, the overlay image is shown and no update check starts; the web view is left
            // as it is.
            offlineView.setVisibility(View.VISIBLE);
        }

        // The bottom button ends up invisible in both branches. When logged out, it still gets a
        // listener that opens the login form only while MainApp reports the login button hidden,
        // using activityContext because this inside the listener is the listener.
        if (!MainApp.getInstance().isLoggedIn()) {
            bottomButton.setVisibility(View.INVISIBLE);
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainApp.getInstance().isLoginButtonHidden()) {
                        LoginLauncher.openLoginForm(activityContext);
                    }
                }
            });
        } else {
            bottomButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the web view is destroyed, so it does not outlive the
        // activity.
        dismissLoadingDialog();
        webView.destroy();
    }

    private void openHttpTrigger(String link) {
        // HttpTriggerActivity receives the link as its intent data.
        Intent intent = new Intent(this, HttpTriggerActivity.class);
        intent.setData(Uri.parse(link));
        startActivity(intent);

        // pendingBack is set when a TransferCount url passed through shouldOverrideUrlLoading. The
        // web view steps back one page once, then the flag clears, so later job links leave
        // history alone.
        if(pendingBack) {
            pendingBack = false;
            webView.goBack();
        }
    }
}
