/*
 * Shows a web page inside the app with back, forward and reload buttons, a title and a side menu.
 * onCreate takes the URL from the first of several intent extras present, or, when opened through
 * the m104 scheme, from the link's url query parameter only if it is an http(s) page of the app's
 * own sites. AdWebViewClient routes each navigation: app-scheme links become intents, certain job
 * paths go to HttpTriggerActivity, and other pages load in place. File-chooser callbacks wait in
 * fields until onActivityResult answers them, and the lifecycle methods update shared state in
 * MainApp.
 */
package com.m104.ad;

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

import com.m104.BaseActivity;
import com.m104.HttpTriggerActivity;
import com.m104.MainApp;
import com.m104.R;

import java.net.URI;
import java.util.Map;

import unnamed.AppInstallChecker;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;
import unnamed.UpdateCheckTask;

public class SuckAdActivity extends BaseActivity {

    private WebView webView;
    private ImageView backButton, forwardButton, reloadButton;
    private ImageView offlineIcon;
    private TextView titleView;
    private Button actionButton;
    private String account;
    private Context activityContext;
    private ImageView sideBarToggle, menuButton;

    /**
     * Set on the first page start and never cleared, so only the first load shows the loading
     * dialog while every finish dismisses it.
     */
    private boolean loadingShown = false;
    /**
     * Set when a transfer-count link loads in place; consumed by openJobDetail, which then steps
     * the WebView back once.
     */
    private boolean pendingGoBack;
    /**
     * Pending single-file callback from the openFileChooser overloads, answered under request code
     * 1.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser, answered under request code 100.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_detail);
        offlineIcon = findViewById(R.id.img_ad_detail_offline);
        menuButton = findViewById(R.id.img_ad_detail_sidemenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mSideBarHelper is read at click time, after the assignment further down in
                // onCreate has run.
                mSideBarHelper.handleBack();
            }
        });
        //如果Intent帶有hideMenu 則把menu hide 起來
        boolean hideMenu = getIntent().getBooleanExtra("hideMenu", false);
        // The same hideMenu flag also hides the side-bar toggle further down.
        if (hideMenu) {
            menuButton.setVisibility(View.GONE);
        }
        else {
            menuButton.setVisibility(View.VISIBLE);
        }
        actionButton = findViewById(R.id.btn_ad_detail_action);
        titleView = findViewById(R.id.txt_ad_detail_title);
        webView = findViewById(R.id.wv_ad_detail_webview);
        webView.setWebViewClient(new AdWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Mixed-content mode exists only from Lollipop; compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //取得連結
        String url = "";
        // Extras are checked in a fixed order and only the first present one is used, so an intent
        // with both myAdFullUrl and joinMemberUrl loads myAdFullUrl; only the changePasswordUrl
        // branch stores account.
        if (getIntent().getStringExtra("myAdFullUrl") != null) {
            url = getIntent().getStringExtra("myAdFullUrl");
            if (getIntent().getStringExtra("myAdTitle") != null) {
                titleView.setText(getIntent().getStringExtra("myAdTitle"));
            }
        }
        else if (getIntent().getStringExtra("subJobDetailUrl") != null) {
            url = getIntent().getStringExtra("subJobDetailUrl");
            titleView.setText(R.string.title_profile);
        }
        else if (getIntent().getStringExtra("changePasswordUrl") != null) {
            url = getIntent().getStringExtra("changePasswordUrl");
            account = getIntent().getStringExtra("account");
            titleView.setText(getString(R.string.change_password));
        }
        else if (getIntent().getStringExtra("joinMemberUrl") != null) {
            url = getIntent().getStringExtra("joinMemberUrl");
            titleView.setText(getIntent().getStringExtra("myAdTitle"));
        }

        // Falls back to the generic service title when no branch set any text.
        if (titleView.getText().equals("")){
            titleView.setText(getString(R.string.eservice));
        }

        // With overview mode and a wide viewport, this starts the page zoomed out to fit the
        // screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // A null or empty result, such as an m104 link whose url parameter fails isOwnSite, leaves
        // the WebView unloaded.
        String finalUrl = resolveUrl(url);
        if (!TextUtils.isEmpty(finalUrl)) {
            webView.loadUrl(finalUrl);
        }

        // Replaces the plain WebChromeClient set earlier; it is installed right after loadUrl is
        // issued, while onCreate still holds the main thread.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // These openFileChooser overloads are not overrides; they match methods older WebView
            // versions call by signature, and all three store the callback in uploadMessage and
            // use request code 1.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // This variant, with only an accept type, asks for any file type instead of
                // images.
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A still-pending callback is first answered with null so the page's earlier
                // request completes before the new one is stored.
                boolean b = true;
                if (SuckAdActivity.this.filePathCallback != null) {
                    SuckAdActivity.this.filePathCallback.onReceiveValue(null);
                    SuckAdActivity.this.filePathCallback = null;
                }
                SuckAdActivity.this.filePathCallback = valueCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // If no activity can handle the chooser intent, returning false tells the
                    // WebView no chooser was shown, and the cleared field keeps onActivityResult
                    // from answering it.
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    b = false;
                    SuckAdActivity.this.filePathCallback = null;
                }
                return b;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every page request for device resources such as camera or microphone is refused.
                request.deny();
            }

        });

        activityContext = this;
        sideBarToggle = findViewById(R.id.img_ad_detail_menu);
        //menu的hide
        if (hideMenu) {
            sideBarToggle.setVisibility(View.GONE);
        }
        else {
            sideBarToggle.setVisibility(View.VISIBLE);
        }

        mSideBarHelper = new SlidingMenuController(this)
                .setBadgeView(sideBarToggle)
                .setArrowView(menuButton);

        backButton = findViewById(R.id.ibtn_ad_detail_back);
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.ripple_background);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    backButton.setBackgroundResource(R.drawable.transparent_background);
                }
                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.goBack();
            }
        });
        forwardButton = findViewById(R.id.ibtn_ad_detail_forward);
        forwardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forwardButton.setBackgroundResource(R.drawable.ripple_background);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    forwardButton.setBackgroundResource(R.drawable.transparent_background);
                }
                return false;
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.goForward();
            }
        });
        reloadButton = findViewById(R.id.ibtn_ad_detail_reload);
        reloadButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    reloadButton.setBackgroundResource(R.drawable.ripple_background);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    reloadButton.setBackgroundResource(R.drawable.transparent_background);
                }
                return false;
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });

    }

    /**
     * Only an intent using the m104 scheme and carrying data is re-checked; its url query
     * parameter then replaces the extra URL, becoming null if it is not an own-site link.
     * Otherwise the URL from the extras is returned unchanged.
     */
    private String resolveUrl(String url) {
        String finalUrl = url;
        String scheme = getIntent().getScheme();
        if (scheme != null && scheme.equals("m104")) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                finalUrl = isOwnSite(uri.getQueryParameter("url")) ? uri.getQueryParameter("url") : null;
            }
        }
        return finalUrl;
    }

    // Whether the link is an http(s) page of jobsite.example or ejobsite.example (or a subdomain)
    private static boolean isOwnSite(String link) {
        try {
            // The leading dot makes the bare domain and its subdomains both end with the dotted
            // suffix, while a host merely ending in the same letters without a dot boundary does
            // not; a null link throws into the catch, and a missing host becomes the text null and
            // fails.
            String host = "." + new URI(link).getHost();
            // URLUtil.isNetworkUrl limits the link to http and https.
            return URLUtil.isNetworkUrl(link) && (host.endsWith(".jobsite.example") || host.endsWith(".ejobsite.example"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * SuppressLint covers FileChooserParams.parseResult, which exists only from Lollipop.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (null == uploadMessage)
                return;
            // A cancelled pick or missing intent gives null, which still answers the callback so
            // the page is not left waiting.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == 100 && filePathCallback != null) {
            // parseResult turns the result intent into the Uri array, or null when cancelled.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records this class as the last one paused; when search was on, the flag is cleared and
        // MainApp.class recorded instead, so the next onResume does not see a return to this same
        // screen.
        MainApp.getInstance().lastActivityClass = getClass();
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = getClass();
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Runs only when this same class was the last paused, meaning no other tracked
            // activity paused in between, and no evaluation has run; setting isEvaluationShown
            // first keeps it from repeating while that flag stays set.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.please_wait_for_moment);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            offlineIcon.setVisibility(View.GONE);
        } else {
            offlineIcon.setVisibility(View.VISIBLE);
        }

        // The button stays invisible either way; only while logged out does it get a listener,
        // which opens the login form when MainApp reports the login button hidden.
        if (!MainApp.getInstance().isLoggedIn()) {
            actionButton.setVisibility(View.INVISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainApp.getInstance().isLoginButtonHidden()) {
                        LoginLauncher.openLoginForm(activityContext);
                    }
                }
            });
        } else {
            actionButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still open from an unfinished load, then releases the WebView.
        dismissLoadingDialog();
        webView.destroy();
    }

    /**
     * Hands the link to HttpTriggerActivity as intent data; if a transfer-count page loaded just
     * before, the flag is cleared and the WebView steps back once.
     */
    private void openJobDetail(String url) {
        Intent httpIntent = new Intent(this, HttpTriggerActivity.class);
        httpIntent.setData(Uri.parse(url));
        startActivity(httpIntent);

        if (pendingGoBack) {
            pendingGoBack = false;
            webView.goBack();
        }
    }

    private boolean isFacebookUrl(String url){
        // Matches the substring anywhere in the URL, not only in the host.
        return (url != null) && url.contains("facebook");
    }

    private void openExternalUrl(String url){
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        }
        catch (Exception e){
            // Failures, such as no activity able to view the link, are only printed.
            e.printStackTrace();
        }
    }

    class AdWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loadingShown guard keeps redirects and later navigations from opening the dialog
            // again.
            try {
                if (!loadingShown) {
                    loadingShown = true;
                    showLoadingDialog(R.string.please_wait_for_moment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Runs on every finished load, so the arrow buttons follow the current history.
                dismissLoadingDialog();
                if (webView.canGoBack()) {// 判断按钮是否取消或开启
                    backButton.setImageResource(R.drawable.ad_left_arrow);
                    backButton.setEnabled(true);
                }else{
                    backButton.setImageResource(R.drawable.ad_left_arrow_disable);
                    backButton.setEnabled(false);
                }
                if (webView.canGoForward()) {
                    forwardButton.setImageResource(R.drawable.ad_right_arrow);
                    forwardButton.setEnabled(true);
                }else{
                    forwardButton.setImageResource(R.drawable.ad_right_arrow_disable);
                    forwardButton.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // App links and job pages are handled here; anything else loads in the WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // true stops the WebView from loading the URL; only the last branch can return
            // otherwise. Branches are tested in order, so an app-scheme link is never matched
            // against the job paths.
            boolean retval = true;
            if (url != null && url.startsWith("m104://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }else if(isFacebookUrl(url) && AppInstallChecker.isPackageInstalled(SuckAdActivity.this, "com.facebook.katana")){
                openExternalUrl(url);
            }else if (url != null && (url.indexOf("https://www.jobsite.example/job/") != -1 || url.indexOf("https://www.ejobsite.example/job/") != -1)) {
                openJobDetail(url);
            }else if (url != null && (url.indexOf("https://m.jobsite.example/job/") != -1 || url.indexOf("https://m.ejobsite.example/job/") != -1)) {
                openJobDetail(url);
            }else if (url != null && (url.indexOf("https://www.jobsite.example/jobbank/custjob/") != -1 || url.indexOf("https://www.ejobsite.example/jobbank/custjob/") != -1)) {
                openJobDetail(url);
            }else if(url != null && (url.indexOf("https://m.jobsite.example/cust/") != -1 || url.indexOf("https://m.ejobsite.example/cust/") != -1)){
                openJobDetail(url);
            }else {

                // This transfer-count link still loads in place, but pendingGoBack makes the next
                // openJobDetail call step back past it.
                if (url != null && url.indexOf("http://www.jobsite.example/jb/service/ad/TransferAddress/TransferCount") != -1) {
                    pendingGoBack = true;
                }

                // The default WebViewClient returns false here, so the page loads in this WebView.
                retval = super.shouldOverrideUrlLoading(webView, url);
            }
            return retval;
        }
    }
}
