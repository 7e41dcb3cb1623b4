/*
 * Hosts a web sign-in page in a WebView and turns the page's result into a logged-in app session.
 * onCreate binds the views, then initListeners builds the login URL, wipes cookies and cache,
 * configures the WebView, its chrome client and the "HtmlViewer" JavaScript bridge, and loads the
 * page. When a finished page's URL matches a service redirect path, onPageFinished sets
 * loginInfoRequested and injects script that hands the appLoginInfo element's text to
 * JsBridge.showHTML, which parses it as a LoginModel. A successful model stores its cookies and
 * starts loginAccount, whose User result goes to handleLoginResult to fill global app state and
 * the local databases before opening the resume screen or finishing with RESULT_OK. LoginHandler
 * hides the loading dialog whenever notifyLoginDone posts its message.
 */
package com.m104.login;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.login.LoginModel;
import com.e104.entity.user.User;
import com.google.gson.Gson;
import com.m104.BaseActivity;
import com.m104.HttpTriggerActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.newresume.NewResumeActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.PreferencesHelper;
import unnamed.Base64Decoder;
import unnamed.LogUtils;
import unnamed.ErrorAwareCallBack;
import unnamed.RequestParams;
import unnamed.JobBadgeUpdater;
import unnamed.SqlDatabase;
import unnamed.Md5Util;
import unnamed.NetworkUtil;
import unnamed.PersonalPicTask;
import unnamed.RequestSigner;
import unnamed.ApiConfig;
import unnamed.SlidingMenuController;
import unnamed.ToastUtils;
import unnamed.GoogleAnalyticsTracker;
import unnamed.UpdateCheckTask;
import unnamed.UserExtendInfoStore;

public class ACLoginFormActivity extends BaseActivity {
    private static final String TAG = ACLoginFormActivity.class.getSimpleName();

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView bannerImage, closeButton, backButton, forwardButton, reloadButton;
    private Button actionButton;
    private TextView titleView;
    /**
     * Set when the WebView is about to load the TransferCount address; the next openJobPage clears
     * it and steps the WebView back one page, so this screen does not stay on that address after
     * the job page opens.
     */
    private boolean transferCountPending;
    /**
     * Makes the update-check listener in handleLoginResult open the resume screen and finish at
     * most once, even if onAction is called more than once.
     */
    private boolean resumeHandled;
    /**
     * One-shot gate for the JavaScript bridge. It is volatile because showHTML runs on the
     * WebView's JavaScript thread, while onPageStarted and onPageFinished change it on the UI
     * thread. It is set only just before the script is injected, and it is cleared by showHTML on
     * first use and by every page start, so a showHTML call that the page makes on its own is
     * ignored.
     */
    private volatile boolean loginInfoRequested;

    private ImageView sideBarButton;

    private boolean isLoaded = false;
    /**
     * Both are filled by buildLoginUrl and stay empty until then; loadLoginUrl loads nothing while
     * loginUrl is empty.
     */
    private String loginUrl = "", serviceUrl = "";
    private String action = "saveAndResume";
    private String defaultAction = "save";
    /**
     * Created on the main thread while the activity is being built, so its messages are handled on
     * the main looper; it holds the activity only weakly.
     */
    private final LoginHandler handler = new LoginHandler(this);

    /**
     * Removes every WebView cookie. On API 22 and up, removeAllCookies runs asynchronously with no
     * callback, and flush writes the empty store to disk. Older platforms need a CookieSyncManager
     * created before CookieManager is used, and sync pushes the removal to storage.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            LogUtils.debug("Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            LogUtils.debug("Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must fill every view field before initListeners, which uses those fields and
        // starts the first page load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login_activity);
        initViews();
        initListeners();
    }

    private void initViews() {
        bannerImage = (ImageView) findViewById(R.id.bannerImage);
        closeButton = (ImageView) findViewById(R.id.closeButton);
        actionButton = (Button) findViewById(R.id.actionButton);
        titleView = (TextView) findViewById(R.id.titleView);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        sideBarButton = (ImageView) findViewById(R.id.sideBarButton);
        backButton = (ImageView) findViewById(R.id.buttonBack);
        forwardButton = (ImageView) findViewById(R.id.buttonForward);
        reloadButton = (ImageView) findViewById(R.id.buttonReload);
    }

    /**
     * The order matters here. buildLoginUrl must run before loadLoginUrl, cookies and cache are
     * wiped before the page starts without an earlier session, and the bridge is registered before
     * loadUrl so the first page already has HtmlViewer.
     */
    private void initListeners() {
        buildLoginUrl();
        clearWebCache();
        setupWebView();
        setupChromeClient();
        addJavascriptBridge();
        initProgressBar();
        mSideBarHelper = new SlidingMenuController(this).setBadgeView(sideBarButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Swaps the pressed and normal backgrounds by touch phase, and returns false so the event
        // still reaches the click listener below. The forward and reload buttons repeat this
        // pattern.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setBackgroundResource(R.drawable.bg_page_button_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    backButton.setBackgroundResource(R.drawable.bg_page_button_normal);
                }

                return false;
            }
        });

        // onPageFinished enables this button only when webView.canGoBack() is true, and the
        // forward button only when canGoForward() is true.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });

        forwardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forwardButton.setBackgroundResource(R.drawable.bg_page_button_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    forwardButton.setBackgroundResource(R.drawable.bg_page_button_normal);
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

        reloadButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    reloadButton.setBackgroundResource(R.drawable.bg_page_button_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    reloadButton.setBackgroundResource(R.drawable.bg_page_button_normal);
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
        loadLoginUrl();
    }

    private void buildLoginUrl() {
        serviceUrl = ApiConfig.serverHost + "/service";
        loginUrl = "https://" + ApiConfig.serverHost
                + "/site/login?device_id=" + MainApp.getInstance().deviceUserId
                + "&device_type=1"
                + "&return_url=" + ApiConfig.baseUrl + serviceUrl
                + "&app_schema=m104";
    }

    private void loadLoginUrl() {
        if (!TextUtils.isEmpty(loginUrl)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            }
            webView.loadUrl(loginUrl);
        }
    }

    /**
     * clearCache(true) also removes cached files on disk, and clearHistory empties the back stack,
     * so the back button starts disabled.
     */
    private void clearWebCache() {
        clearCookies(this);
        webView.clearCache(true);
        webView.clearHistory();
    }

    /**
     * Pending result callback for the pre-5.0 openFileChooser overloads (request code 1).
     * onActivityResult gives it one value and then nulls it.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending result callback for onShowFileChooser (request code 100). It is answered and nulled
     * in the same way.
     */
    public ValueCallback<Uri[]> filePathCallback;

    private void setupChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress runs from 0 to 100, which matches the maximum set in initProgressBar.
                progressBar.setProgress(progress);
            }

            // These overloads are not @Override methods; only pre-5.0 WebViews call them by name.
            // All three report to request code 1. The two-argument form allows any type and
            // ignores acceptType, while the other two forms allow only images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                ACLoginFormActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                ACLoginFormActivity.this.startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                uploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                ACLoginFormActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
            }

            //for Android 5.0+
            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // An earlier chooser that is still pending is answered with null first, because
                // the WebView expects exactly one onReceiveValue per request.
                if (ACLoginFormActivity.this.filePathCallback != null) {
                    ACLoginFormActivity.this.filePathCallback.onReceiveValue(null);
                    ACLoginFormActivity.this.filePathCallback = null;
                }

                ACLoginFormActivity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();

                // If no app can handle the intent, the callback is dropped and false is returned,
                // so onActivityResult can never answer a request the WebView treats as not shown.
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    ACLoginFormActivity.this.filePathCallback = null;
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * Since 5.0, WebView blocks third-party cookies by default. This allows them for this WebView
     * so that cookies set across domains during sign-in are kept. The SDK check keeps the call off
     * older platforms.
     */
    @TargetApi(21)
    private final void enableThirdPartyCookies(final WebView webView) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * JavaScript must be on for the injected javascript: URL and the bridge. Mixed http/https
     * content is allowed in compatibility mode on 5.0 and up. Initial scale 1 together with
     * overview mode and a wide viewport zooms the page out to fit the screen width.
     */
    private void setupWebView() {
        CookieManager.getInstance().setAcceptCookie(true);
        enableThirdPartyCookies(webView);
        webView.setWebViewClient(new LoginWebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
    }

    private void addJavascriptBridge() {
        webView.addJavascriptInterface(new JsBridge(this), "HtmlViewer");
    }

    /**
     * The bar starts at 1 of 100 so it shows some progress before the first onProgressChanged
     * call.
     */
    private void initProgressBar() {
        progressBar.setMax(100);
        progressBar.setProgress(1);
    }

    /**
     * NewApi is suppressed because FileChooserParams dates from API 21. Request code 100 is only
     * started by onShowFileChooser, which runs only on 21 and up. For request 1, a cancel or a
     * missing intent delivers null. parseResult likewise returns null when the result is not OK.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // Without a pending callback, a stray result with code 1 is ignored.
            if (null == uploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;

        } else if (requestCode == 100) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }
    }

    /**
     * Records this class as the last paused activity. If a search was flagged, the flag is cleared
     * and MainApp.class is recorded instead, so the equality test in onResume fails on the next
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = this.getClass();
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    /**
     * The update check runs only when the network is up, the last paused activity is this same
     * class, and the global isEvaluationShown flag is still false. The flag is set first, so the
     * check runs once per app process. The offline banner shows only without a network. A pending
     * notificationTitle9 message is shown once and then cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = this.getClass();
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.dialog_loading_default_message);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            bannerImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
        }
        if (MainApp.getInstance().notificationTitle9 != null) {
            showAlertDialog(R.string.dialog_notice, MainApp.getInstance().notificationTitle9, R.string.dialog_ok, null, -1, null);
            MainApp.getInstance().notificationTitle9 = null;
        }
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_name_ac_login);
    }

    /**
     * Dismisses any loading dialog started by onResume or showHTML so it does not stay tied to the
     * destroyed window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Opens the URL in HttpTriggerActivity, then consumes transferCountPending by going back one
     * page in the WebView.
     */
    private void openJobPage(final String pageUrl) {
        final Intent intent = new Intent(this, HttpTriggerActivity.class);
        intent.setData(Uri.parse(pageUrl));
        startActivity(intent);
        if (transferCountPending) {
            transferCountPending = false;
            webView.goBack();
        }
    }

    /**
     * Each non-empty entry becomes a CS cookie set against loginUrl with a fixed parent domain,
     * path /, secure and httponly. For example, an entry "abc" gives "CS=abc ; Domain=… ; path=/
     * ;secure; httponly". The CookieSyncManager is created first on all versions because older
     * platforms need it before CookieManager is used. Below API 21, sync persists the cookies;
     * from 21 on, flush does.
     */
    private void saveLoginCookies(LoginModel loginModel) {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (loginModel != null && loginModel.getCookies() != null) {
            String[] lstCookie = loginModel.getCookies();
            if (lstCookie != null && lstCookie.length > 0) {
                for (String aLstCookie : lstCookie) {
                    if (!TextUtils.isEmpty(aLstCookie)) {
                        String cookieString = "CS=" + aLstCookie + " ; Domain=.jobsite.example; path=/ ;secure; httponly";
                        cookieManager.setCookie(loginUrl, cookieString);
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT < 21) {
            syncManager.sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Sends two signed maps to doAcLoginSync: the shared auth parameters, and the login
     * parameters. The login map holds only the en_* fields that are non-empty in the model, plus
     * the push registration token. Only a result whose OBJECT is present with an empty error
     * number reaches handleLoginResult, together with the model's action. onFail does nothing
     * here. onRetry sends a new request with the same model. The progress listener posts
     * notifyLoginDone whenever it reports false, so the dialog is hidden on failure paths too.
     */
    private void loginAccount(final LoginModel loginModel) {
        UserService userService = RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(UserService.class);
        Map<String, String> authParams = RequestParams.getInstance().getLoginParams();
        Map<String, String> loginParams = new HashMap<>();
        if (loginModel != null) {
            if (!TextUtils.isEmpty(loginModel.getId_ck_n())) {
                loginParams.put("en_id_ck_n", loginModel.getId_ck_n());
            }
            if (!TextUtils.isEmpty(loginModel.getDevice_id())) {
                loginParams.put("en_device_id", loginModel.getDevice_id());
            }
            if (!TextUtils.isEmpty(loginModel.getPid())) {
                loginParams.put("en_pid", loginModel.getPid());
            }
        }
        String token = RegistrationGCMIntentService.getRegistrationId(this);
        loginParams.put("token", token);
        userService.doAcLoginSync(RequestSigner.sign(authParams), RequestSigner.sign(loginParams)).enqueue(new ErrorAwareCallBack<BaseResult<User>>(context) {
            @Override
            public void onSuccess(BaseResult<User> obj) {
                if (obj.getOBJECT() != null) {
                    if (TextUtils.isEmpty(obj.getOBJECT().getErrorNo())) {
                        handleLoginResult(obj.getOBJECT(), loginModel.getAction());
                        MainApp.getInstance().refreshWidgets();
                    }
                }
            }

            @Override
            public void onFail(BaseResult<User> obj) {

            }

            @Override
            public void onRetry() {
                loginAccount(loginModel);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean status) {
                if (!status) notifyLoginDone();
            }
        }));
    }

    /**
     * 104 is the only arg1 value LoginHandler acts on. Sending the message through the handler
     * moves hideLoadingDialog onto the main thread, even when this is called from a network or
     * bridge thread.
     */
    private void notifyLoginDone() {
        Message msg = new Message();
        msg.arg1 = 104;
        handler.sendMessage(msg);
    }

    // escapes single quotes for use inside a quoted SQL literal
    private static String escapeSql(Object value) {
        // For example, O'Neil becomes O''Neil. A null value becomes the text "null" through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Non-empty family name, first name and address are replaced by Base64Decoder.decodeText
     * output before anything else reads them, so the stored name uses the decoded text. The name
     * joins the family and first names with no separator, so "Li" and "Wei" give "LiWei". A null
     * user makes this method do nothing.
     */
    private void handleLoginResult(User user, String action) {
        if (user != null) {
            if (!TextUtils.isEmpty(user.getFamilyname())) {
                user.setFamilyname(Base64Decoder.decodeText(user.getFamilyname()));
            }
            if (!TextUtils.isEmpty(user.getFirstname())) {
                user.setFirstname(Base64Decoder.decodeText(user.getFirstname()));
            }
            if (!TextUtils.isEmpty(user.getAddress())) {
                user.setAddress(Base64Decoder.decodeText(user.getAddress()));
            }
            // logged user
            MainApp.getInstance().currentUser = user;
            MainApp.getInstance().currentUser.setName(user.getFamilyname() + user.getFirstname());
            // save extend user info to cache
            UserExtendInfoStore.getInstance().saveUserExtendInfo(user);
            // get jobbank token
            MainApp.getInstance().userJobbankToken = Md5Util.md5(user.getIdNo() + MainApp.getInstance().deviceUserId + "<TOKEN_SALT>");
            // The dummy login table is emptied on every login, so it holds at most the one row
            // inserted here. That row and the zeroed badge_count row are written only when
            // needsCompatLogin is set. Any exception is printed and swallowed, so login goes on
            // even if these writes fail, and finally closes whichever database handles were
            // opened.
            SqlDatabase loginDatabase = null;
            SqlDatabase mainDatabase = null;
            try {
                loginDatabase = new SqlDatabase(MainApp.getInstance(), MainApp.loginDbName);
                loginDatabase.open();
                loginDatabase.execSql("delete from dummy");
                if (MainApp.getInstance().needsCompatLogin) {
                    String loginInsertSql = "insert into dummy (id_ck, id_no, name, sex, switch_status, violation, role, created, token, age_limit) values"
                            + " ('" + escapeSql(user.getIdCk()) + "',"
                            + " '" + escapeSql(user.getIdNo()) + "',"
                            + " '" + escapeSql(user.getFamilyname() + user.getFirstname()) + "',"
                            + " '" + escapeSql(user.getSex()) + "',"
                            + " '" + escapeSql(user.getSwitchStatus()) + "',"
                            + " '" + escapeSql(user.getViolation()) + "',"
                            + " '" + escapeSql(user.getRole()) + "',"
                            + " '" + JobBadgeUpdater.DATE_FORMAT.format(new Date()) + "',"
                            + " '" + Md5Util.md5(MainApp.getInstance().deviceUserId) + "',"
                            + " " + user.getAgeLimit() + ")";
                    loginDatabase.execSql(loginInsertSql);
                    // update idCK(N) to share
                    MainApp.getInstance().updateIdCkN(user.getIdCK_N());

                    mainDatabase = new SqlDatabase(MainApp.getInstance(), MainApp.mainDbName);
                    mainDatabase.open();
                    String badgeCountSql = "insert into badge_count (companysavedlist, jobmatchedlist, companynoticedlist, companybrowsedlist, jobmatchedlist_sub) values (0, 0, 0, 0, '')";
                    mainDatabase.execSql(badgeCountSql);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (loginDatabase != null) {
                    loginDatabase.close();
                }
                if (mainDatabase != null) {
                    mainDatabase.close();
                }
            }
            // DO POST login
            new PersonalPicTask(context, false).setShowError(false).execute();

            // Marks a new login in preferences and posts the done message, which hides the loading
            // dialog before the screen changes.
            PreferencesHelper.getInstance().setNewAcLogin(true);
            notifyLoginDone();
            // check action, need check upgrade app
            boolean showAcResume = !TextUtils.isEmpty(action) && "saveAndResume".equals(action);
            // Only the exact action "saveAndResume" leads to the resume screen, and only after the
            // update check calls onAction. Any other action, including null, sets the global
            // isLoginRequired and isLoggingOut flags, returns RESULT_OK and finishes.
            if (showAcResume) {
                // check upgrade before open resume
                new UpdateCheckTask(this).setActionListener(new UpdateCheckTask.ActionListener() {
                    @Override
                    public void onAction(String s) {
                        if (!resumeHandled) {
                            resumeHandled = true;
                            openNewResume();
                            finish();
                        }
                    }
                }).execute((Map<String, String>) null);
            } else {
                MainApp.getInstance().isLoginRequired = true;
                MainApp.getInstance().isLoggingOut = true;
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void openNewResume() {
        Intent i = new Intent(context, NewResumeActivity.class);
        startActivity(i);
    }

    /**
     * Shows the server's error text, if there is any, as a toast with duration 0, and always
     * closes the screen.
     */
    private void showLoginError(LoginModel loginModel) {
        if (!TextUtils.isEmpty(loginModel.getErrMsg())) {
            new ToastUtils.ToastBuilder(MainApp.getInstance())
                    .setDuration(0)
                    .setText(loginModel.getErrMsg())
                    .build()
                    .show();
        }
        finish();
    }

    private boolean isLoginRedirect(final String url) {
        if (url == null) {
            return false;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return false;
        }
        String location = url.substring(schemeEnd + 3);
        return location.startsWith(serviceUrl + "/save")
                || location.startsWith(serviceUrl + "/Applogin")
                || location.startsWith(ApiConfig.serverHost + "/site/AppLogout");
    }

    class LoginWebViewClient extends WebViewClient {
        private LoginWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the gate on every navigation keeps a late showHTML call for an earlier page
            // from being accepted.
            loginInfoRequested = false;
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            try {
                // The injected script passes the appLoginInfo element's textContent to the bridge.
                // If the page has no such element, the script fails inside the page and showHTML
                // is never called.
                if (url != null && isLoginRedirect(url)) {
                    loginInfoRequested = true;
                    webView.loadUrl("javascript:window.HtmlViewer.showHTML(document.getElementById('appLoginInfo').textContent);");
                }

                // The navigation buttons are refreshed after every finished page, so their state
                // follows the WebView history.
                dismissLoadingDialog();
                if (webView.canGoBack()) {
                    backButton.setImageResource(R.drawable.bt_previous_page_normal);
                    backButton.setEnabled(true);
                } else {
                    backButton.setImageResource(R.drawable.bt_previous_page_gray);
                    backButton.setEnabled(false);
                }
                if (webView.canGoForward()) {
                    forwardButton.setImageResource(R.drawable.bt_next_page_normal);
                    forwardButton.setEnabled(true);
                } else {
                    forwardButton.setImageResource(R.drawable.bt_next_page_gray);
                    forwardButton.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result;
            if (url != null && url.startsWith("m104://")) {
                try {
                    Uri uriDeeplink = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriDeeplink);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result = true;
            } else if (url != null && (url.indexOf("https://www.jobsite.example/job/") != -1 || url.indexOf("https://www.jobsite-test.example/job/") != -1)) {
                openJobPage(url);
                result = true;
            } else if (url != null && (url.indexOf("https://m.jobsite.example/job/") != -1 || url.indexOf("https://m.jobsite-test.example/job/") != -1)) {
                openJobPage(url);
                result = true;
            } else if (url != null && (url.indexOf("https://www.jobsite.example/jobbank/custjob/") != -1 || url.indexOf("https://www.jobsite-test.example/jobbank/custjob/") != -1)) {
                openJobPage(url);
                result = true;
            } else if (url != null && (url.indexOf("https://m.jobsite.example/cust/") != -1 || url.indexOf("https://m.jobsite-test.example/cust/") != -1)) {
                openJobPage(url);
                result = true;
            } else {
                if (url.indexOf("http://www.jobsite.example/jb/service/ad/TransferAddress/TransferCount") != -1) {
                    transferCountPending = true;
                }
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }
    }

    class JsBridge {
        private Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            // Calls made without a pending request from onPageFinished are dropped, and the flag
            // is cleared so that only one call is handled for each injected request.
            if (!loginInfoRequested) {
                return;
            }
            loginInfoRequested = false;
            // The page text must be LoginModel JSON. A model with status true stores its cookies,
            // shows the loading dialog and logs in. A model with status false shows the error and
            // closes the screen. A null parse result does nothing.
            LoginModel loginModel = new Gson().fromJson(html, LoginModel.class);
            LogUtils.debug(String.valueOf(loginModel));
            if (loginModel != null) {
                if (loginModel.isStatus()) {
                    saveLoginCookies(loginModel);
                    showLoadingDialog(R.string.dialog_loading_default_message);
                    loginAccount(loginModel);
                } else {
                    showLoginError(loginModel);
                }
            }
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages never keep a destroyed activity
     * alive. Messages that arrive after the activity is gone are ignored.
     */
    static class LoginHandler extends Handler {
        private final WeakReference<ACLoginFormActivity> activityRef;

        public LoginHandler(ACLoginFormActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        public void handleMessage(Message msg) {
            ACLoginFormActivity activity = activityRef.get();
            if (activity != null && msg != null) {
                if (104 == msg.arg1) {
                    activity.hideLoadingDialog();
                }
            }
        }
    }
}
