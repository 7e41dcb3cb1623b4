/*
 * Keeps process-wide state in the one Application object. onCreate stores it for getInstance, and
 * screens then read and write its public fields directly. onCreate sets up the main-thread handler
 * and registers the shared ActivityTracker. It reads the density, the version name and the Android
 * ID, derives the device hash and the user agent, and starts logging, preferences and the misc
 * database helper. Account checks are worked out from the current user's violation and
 * switch-status strings. Small settings live in one private SharedPreferences file. Ad page views
 * are reported on background threads, and updateUIState forwards redraw requests to MainActivity
 * while one is registered.
 */
package com.m104;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.e104.BaseProxy;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdList;
import com.e104.entity.company.NewCompanyNoticeDetailHeader;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.user.User;
import com.google.android.gms.analytics.Tracker;
import com.m104.util.MenuAdapter;
import com.m104.util.Reader;
import com.m104.widget.MatchedRuleWidgetProvider;
import com.privitra.modules.common.conf.LogConf;

import org.appspot.apprtc.CallActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogUtils;
import unnamed.Md5Util;
import com.m104.util.MenuItem;
import unnamed.MenuItem2;
import unnamed.MiscDbHelper;
import unnamed.PreferencesHelper;
import unnamed.ReadStateCache;
import unnamed.SharedPrefConfig;
import unnamed.SharedPrefUtils;

/**
 * The old version's application object: the process-wide state its screens share (the signed-in
 * user, device ids, the side-menu items and badges, the ad lists, the last and current screen),
 * the names of its local databases, and the helpers built on that state.
 */
public class MainApp extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MainApp instance;

    /** Handler on the main thread; posts UI work from callbacks on other threads. */
    public static Handler mainHandler;
    /** The same main-thread handler, under the name the chat listeners use. */
    public static Handler bh;
    public static Tracker mTracker;

    /**
     * DB_NAME and the five constants after it have the same value, so each of them opens the same
     * database.
     */
    public static final String DB_NAME = "m104db";
    public static final String mainDbName = DB_NAME;
    public static final String dbName = DB_NAME;
    public static final String databaseName = DB_NAME;
    public static final String DATABASE_NAME = DB_NAME;
    public static final String SETTING_DB_NAME = DB_NAME;
    /**
     * The two constants below are the same value as this one, so all three name one login
     * database.
     */
    public static final String LOGIN_DB_NAME = "m104login";
    public static final String loginDbName = LOGIN_DB_NAME;
    public static final String USER_DB_NAME = LOGIN_DB_NAME;
    /**
     * Passed, with its version, to MiscDbHelper.init in onCreate.
     */
    private static final String MISC_DB_NAME = "m104misc";
    private static final int MISC_DB_VERSION = 1;
    /**
     * The private preferences file that prefs() opens; it holds the picture, timestamps, launch
     * and rating flags, badges and ICE records.
     */
    private static final String PREFS = "m104_main_app";

    public static String accountsUrl = "https://accounts.jobsite.example/#/";
    public static String plusEventUrl = "https://m.jobsite.example/";

    public static Bitmap myBitmap;
    public static Bitmap editBitmap;
    public static Bitmap defaultBitmap;
    public static Drawable personalDrawable;
    public static Reader reader;

    public static ConfigProvider configProvider = new ConfigProvider();

    // signed-in user
    public User currentUser;
    /**
     * onCreate replaces this with the device hash.
     */
    public String userJobbankToken = "";
    public boolean isRememberMe;
    public boolean isLoggingOut;
    public boolean isLoginRequired;
    public boolean isFromLoginForm;
    public boolean needsCompatLogin;
    public String pendingReauth;

    // device and app
    public String DEVICE_TYPE = "1";
    /**
     * device_id, deviceId and deviceUserId are all set to the same Android ID in onCreate, or ""
     * when the system returns none.
     */
    public String device_id = "";
    public String deviceId = "";
    public String deviceUserId = "";
    public String device_id_hash = "";
    /**
     * Used as the key under which getTrackingParams sends device_id.
     */
    public String uidKey = "u_uid";
    public String query_device_id = "u_uid";
    /**
     * Filled from the package info in onCreate; isNew compares it with the version stored on the
     * last start.
     */
    public String versionName = "";
    public String appVersionName = "";
    public String appVersion = "";
    public String serverEnvLabel = "";
    public String runProxyType = "";
    public float density = 1f;
    public float screenDensity = 1f;
    public String pageSize = "20";
    public String pageSizeStr = "20";
    public String ga_account = "";
    public String ga_category = "Android";
    public String mobile_entrance = "";
    public String updateFilePath = "/publish.json";
    public boolean IS_APP_ON_CREATE = true;
    public boolean isOnInstall;
    public boolean updateChecked;
    public boolean isChecking;
    public boolean isTriggerGCM;
    public boolean callActive;

    // screens
    public Class<?> lastActivityClass;
    public Class<?> currentActivityClass;
    public Class<?> pause_activity_class;
    public Class<?> resume_activity_class;
    public Class<?> lastPausedActivity;
    public Class<?> currentActivity;
    public boolean resetPausedActivity;
    public List<Activity> activityHistory = new ArrayList<Activity>();
    /**
     * ActivityTracker adds each created activity here and removes it when destroyed;
     * isActivityRunning searches it.
     */
    public List<Activity> activityStack = new ArrayList<Activity>();
    /** The list screen whose rows a detail screen pages through (flings to the next job). */
    public BaseListActivity listActivity;
    public MainActivity mainActivity;
    public int selectedPosition = -1;
    public int listPos;
    public Class<?> jobClassType;
    public Class<?> companyClassType;
    public String lastErrorText = "";
    public ProgressDialog progressDialog;

    // side menu, badges and tabs
    public List<MenuItem> menuItemList = new ArrayList<MenuItem>();
    public List<MenuItem2> drawerItems = new ArrayList<MenuItem2>();
    public MenuAdapter menuAdapter;
    public ReadStateCache drawerHolder;
    public boolean isOpenLeftMenu;
    public boolean isClickFromLeftMenu;
    public boolean isDrawerReady;
    public boolean isBadgeReady;
    public boolean isDoingMenuUpdate;
    public boolean hasAdMenu;
    public boolean isShowPlusBtn;
    public String isShowPlus;
    /**
     * isHasBadge reports a badge only when this is "1" and a user is signed in.
     */
    public String defaultBadgeValue = "0";
    public String defaultCountValue = "0";
    public String zeroCountValue = "0";
    public Drawable userImg;
    public Drawable avatarDrawable;
    public ImageView starView;
    public Button btnEditMode;
    public TextView list_appliedView;
    public TextView top_transparent_t2;
    public String list_applied;
    public TextView appliedJobListAllTabTextView;
    public TextView appliedJobListAllTabTextView_count;
    public TextView appliedJobListReadTabTextView;
    public TextView appliedJobListReadTabTextView_count;
    public TextView appliedJobListUnReadTabTextView;
    public TextView appliedJobListUnReadTabTextView_count;
    public TextView browsedCompanyListTabTextView;
    public TextView browsedCompanyListTabTextView_count;
    public TextView dispatchedCompanyListTabTextView;
    public TextView dispatchedCompanyListTabTextView_count;
    public TextView savedCompanyListTabTextView;
    public TextView savedCompanyListTabTextView_count;
    public TextView subscribedJobListTabTextView;
    public TextView subscribedJobListTabTextView_count;
    public int appliedJobListAllTab_count;
    public int appliedJobListReadTab_count;
    public int appliedJobListUnReadTab_count;
    /**
     * This and retryCount each make hasUnreadBadges true once they are above zero.
     */
    public int pendingRequestCount;
    public int retryCount;
    public int screenWidthState;
    public List<String> deletedApplyNoList_readTab = new ArrayList<String>();
    public List<String> deletedApplyNoList_unReadTab = new ArrayList<String>();
    public List<String> deletedReadApplyNoList_AllTab = new ArrayList<String>();
    public List<String> deletedUnReadApplyNoList_AllTab = new ArrayList<String>();
    public List<String> removedApplyNos = new ArrayList<String>();

    // jobs: applied / saved state by job number
    public Map<String, String> applyMap = new HashMap<String, String>();
    public Map<String, String> saveMap = new HashMap<String, String>();
    public Map<String, String> appliedJobMap = new HashMap<String, String>();
    public Map<String, String> appliedStatusMap = new HashMap<String, String>();
    public boolean isApplySuccess;
    public String applyErrorMsg = "";
    public String applyFlag = "";
    public String applyResultFlag = "";
    public String saveResultFlag = "";
    public String isCompanySaveChange = "";
    public String applySuccessNotice;
    public String backAndShowAlertAfterDoApply_success;
    public String backAndShowAlertAfterDoApply_not_success;
    public String backAndShowAlertAfterVerifyPassword_not_success;
    public String backAndShowAlertDuringNotice;
    public boolean isNewJobList;
    public NewCompanyNoticeDetailHeader header;

    // ads
    public AdList adData;
    public AdList adListResponse;
    public List<Ad> mainAdArray = new ArrayList<Ad>();
    public List<Ad> slideMenuAdArray = new ArrayList<Ad>();
    public List<Ad> mainAdList = new ArrayList<Ad>();
    public List<Ad> generalAdList = new ArrayList<Ad>();
    public Map<String, Drawable> mainAdDrawableMap = new HashMap<String, Drawable>();
    public Map<String, Drawable> mainAdDrawables = new HashMap<String, Drawable>();
    public Map<String, Drawable> generalAdDrawables = new HashMap<String, Drawable>();
    public Map<String, Drawable> slideMenuAdDrawableMap = new HashMap<String, Drawable>();
    public Map<String, Drawable> iconCache = new HashMap<String, Drawable>();
    public List<String> mainAdIdList = new ArrayList<String>();
    public List<String> generalAdIdList = new ArrayList<String>();
    public List<String> listAdIdList = new ArrayList<String>();
    public List<String> studentAdIdList = new ArrayList<String>();
    public Map<String, String> mainAdParams = new HashMap<String, String>();
    public Map<String, String> generalAdParams = new HashMap<String, String>();
    public int adTime;
    public int adRefreshDays;
    public int adRefreshMinutes;
    public int retryDelayMs;

    // server notice / publish settings
    public boolean isEvaluationShown;
    public boolean evaluationShown;
    public boolean isNoticeLoaded;
    public boolean isNoticeChecked;
    public boolean isSearchEnabled = true;
    public boolean isSavedEnabled = true;
    public boolean isSubscribeEnabled = true;
    public boolean isRecommendEnabled = true;
    public boolean IS_NOTICED_COMPANY_ON = true;
    public boolean IS_BROWSED_COMPANY_ON = true;
    public String isPushEnabled = "0";
    public String isShowAlliance;
    public String isShowMapAD;
    public String isWebRtcEnable;
    public String company_notice_permission;
    public String company_browser_permission;
    public String searchFlag = "";
    public String allianceFlag = "";
    public String defaultSavedState = "";
    public String defaultSearchState = "";
    public String publishTitle;
    public String publishUrl = "";
    /**
     * With score_interval, decides when shouldShowEvaluation turns true; zero or less turns the
     * dialog off.
     */
    public int score_initial;
    public int score_interval;
    public String score_dialog_title;
    public String score_dialog_content;
    public String ratingStarsText;
    public String ratingFeedbackText;
    /**
     * The launch count the rating check compares; incremented and reset only in memory here.
     */
    public long current_score_count;
    public String[] eventColorCodes = new String[0];
    public String adPageSize;
    public String maxListSize;
    public String requestTimeoutShort;
    public String requestTimeoutLong;
    public String requestTimeoutMax;
    public String mapDelay;
    public User.AllianceModel allianceModel;
    public User.AllianceModel alliance;
    public String notificationMessage;
    public String pendingMessage;
    public String notificationTitle1;
    public String notificationTitle2;
    public String notificationTitle3;
    public String notificationTitle4;
    public String notificationTitle5;
    public String notificationTitle6;
    public String notificationTitle7;
    public String notificationTitle8;
    public String notificationTitle9;
    public String buttonName1;
    public String buttonName2;
    public String buttonLink1;
    public String buttonLink2;
    public String my104Message;
    public String outMessage;
    public String holdMessage;
    public String ageLimitMessage;
    public String leadsMessage;
    public String nonSsoMessage;
    public String wrong_role_msg_out;
    public String wrong_role_msg_hold;
    public String wrong_role_msg_age_limit;
    public String wrong_role_msg_leads;
    public String wrong_role_msg_non_sso;
    public String wrong_role_msg_my104;
    public int noticeTimeoutMs;
    public int callTimeOut;
    /**
     * Seven days in milliseconds: 1000 × 60 × 60 × 24 × 7 = 604,800,000.
     */
    public long localNotificationLifeCycle = 1000L * 60 * 60 * 24 * 7;
    public boolean localNotificationDebug;

    // calls
    public CallActivity callActivity;
    public CallActivity currentCall;
    public CallActivity ba;
    public boolean inCall;
    public boolean isCallStarted;

    public static MainApp getInstance() {
        return instance;
    }

    /**
     * Needs onCreate to have run, as it dereferences instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so every call below that reaches getInstance already sees this object.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        bh = mainHandler;
        // Registered in the application's onCreate, before any activity is created, so the tracker
        // sees every activity from the first one on.
        registerActivityLifecycleCallbacks(AppLifecycle.getInstance().getCallbacks());

        density = getResources().getDisplayMetrics().density;
        screenDensity = density;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null versionName becomes "", so the string work below and in isNew never sees
            // null.
            versionName = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        appVersionName = versionName;
        appVersion = versionName;
        // Every proxy request identifies itself with this version string.
        BaseProxy.userAgent = "m104/Android " + versionName;

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceUserId = androidId == null ? "" : androidId;
        device_id = deviceUserId;
        deviceId = deviceUserId;
        // The token starts out as this hash.
        device_id_hash = Md5Util.md5(deviceUserId);
        userJobbankToken = device_id_hash;

        LogUtils.init(new LogConf.Builder().setConsoleEnabled(BuildConfig.DEBUG).setTag("m104").build());
        PreferencesHelper.init(this);
        SharedPrefUtils.init(new SharedPrefConfig(this, "104group", Context.MODE_PRIVATE));
        // The factory and error handler arguments are passed as null.
        MiscDbHelper.init(MISC_DB_NAME, null, MISC_DB_VERSION, null);
    }

    /**
     * Each call returns the same named file, so every setter below writes to one store.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- user ----

    public boolean isLoggedIn() {
        // Signed in means there is a user and its id_ck is non-empty.
        return currentUser != null && !TextUtils.isEmpty(currentUser.getIdCk());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public User getUserWithPid() {
        return currentUser;
    }

    public User getMemberInfo() {
        return currentUser;
    }

    /** Login and logout are offered only when the server's notice has not turned the button off. */
    public boolean isCanLogInOut() {
        return !isLoginButtonHidden();
    }

    /**
     * True only when isLoginRequired is set and nobody is signed in, so a signed-in user always
     * has the button.
     */
    public boolean isLoginButtonHidden() {
        return isLoginRequired && !isLoggedIn();
    }

    /** Signs the user out and forgets what belonged to the account. */
    public void logout(Context context) {
        // Sets the flag, drops the user and both picture fields, and clears the saved picture and
        // the applied and saved job maps. The context argument is not used.
        isLoggingOut = true;
        currentUser = null;
        userImg = null;
        personalDrawable = null;
        // Clearing the stored text keeps the next start from restoring the old account's picture.
        savePersonalPic("");
        applyMap.clear();
        saveMap.clear();
        updateUIState();
    }

    private String violation() {
        // A missing user or violation becomes "", so each check below returns false instead of
        // throwing.
        return currentUser == null || currentUser.getViolation() == null ? "" : currentUser.getViolation();
    }

    private String switchStatus() {
        return currentUser == null || currentUser.getSwitchStatus() == null ? "" : currentUser.getSwitchStatus();
    }

    public boolean isOutViolation() {
        return "out".equals(violation());
    }

    public boolean isHoldViolation() {
        return "hold".equals(violation());
    }

    public boolean isLeadsViolation() {
        return "leads".equals(violation());
    }

    public boolean isAgeLimited() {
        // Only the exact string "1" counts as age-limited.
        return currentUser != null && "1".equals(currentUser.getAgeLimit());
    }

    public boolean isRestricted() {
        return isHoldViolation() || isAgeLimited();
    }

    public boolean isSuspended() {
        return isOutViolation();
    }

    public boolean isLeadsRestricted() {
        return "leads".equals(switchStatus());
    }

    public boolean hasAnyRestriction() {
        // Leaves out the "out" violation; isSuspended covers that one.
        return isHoldViolation() || isAgeLimited() || isLeadsRestricted() || isMy104Switch();
    }

    public boolean isViewOnlyMode() {
        return isHoldViolation() || isAgeLimited();
    }

    public boolean isSystemViewOnlyMode() {
        return isOutViolation();
    }

    public boolean isApplyListBlocked() {
        return isLeadsRestricted();
    }

    public boolean isSwitchOn() {
        return "on".equals(switchStatus());
    }

    public boolean isMy104Switch() {
        return "my104".equals(switchStatus());
    }

    public boolean isResumeSwitchOn() {
        return "on".equals(switchStatus());
    }

    public boolean isResumeRequired() {
        return "off".equals(switchStatus());
    }

    public boolean hasResumeAccess() {
        // Any status other than "off" grants access, including a missing one, as long as a user is
        // signed in.
        return isLoggedIn() && !"off".equals(switchStatus());
    }

    public boolean hasNoResume() {
        // Only a missing or empty status counts as no resume; "off" is handled by
        // hasIncompleteResume.
        return isLoggedIn() && TextUtils.isEmpty(switchStatus());
    }

    public boolean hasIncompleteResume() {
        return "off".equals(switchStatus());
    }

    public boolean hasResumeWarning() {
        return isHoldViolation();
    }

    public boolean hasResumeNotice() {
        return isAgeLimited();
    }

    /** Takes the resume switch status the server returned after a resume edit. */
    public void updateSwitchStatus(ResumeMessage message) {
        // The switch status changes only when the message, the user and the new status are all
        // present.
        if (message != null && currentUser != null && message.getSwitchStatus() != null) {
            currentUser.setSwitchStatus(message.getSwitchStatus());
        }
    }

    /** "&id_ck_n=..." for a signed-in user, else "". */
    public String judgeIdCK_N() {
        if (isLoggedIn() && !TextUtils.isEmpty(currentUser.getIdCK_N())) {
            // For example, an id_ck_n of "abc" gives "&id_ck_n=abc", ready to be added to a query
            // string that already has a parameter.
            return "&id_ck_n=" + currentUser.getIdCK_N();
        }
        return "";
    }

    public String getIdCkNParam() {
        return judgeIdCK_N();
    }

    public void updateIdCkN(String idCkN) {
        // An empty value is ignored, so a reply without one keeps the old id_ck_n.
        if (currentUser != null && !TextUtils.isEmpty(idCkN)) {
            currentUser.setIdCK_N(idCkN);
        }
    }

    public void updateLoginIdCK_n(String idCkN) {
        updateIdCkN(idCkN);
    }

    public Map<String, String> getTrackingParams() {
        // A new map is built on each call. id_ck is added only for a signed-in user, and device_id
        // goes under uidKey, which is "u_uid" unless changed.
        Map<String, String> params = new HashMap<String, String>();
        params.put(uidKey, device_id);
        params.put("device_type", DEVICE_TYPE);
        params.put("app_version", appVersionName);
        if (isLoggedIn()) {
            params.put("id_ck", currentUser.getIdCk());
        }
        return params;
    }

    // ---- personal picture ----

    public Drawable getUserImg() {
        // A picture set in this process wins over the decoded stored one.
        return userImg != null ? userImg : personalDrawable;
    }

    public String getPersonalPic() {
        return prefs().getString("personal_pic", "");
    }

    public void savePersonalPic(String base64) {
        // Null is stored as "", so getPersonalPic never returns null.
        prefs().edit().putString("personal_pic", base64 == null ? "" : base64).apply();
    }

    public void setPersonalPic(String base64) {
        // The text is stored even when it cannot be decoded; the drawable is then null.
        savePersonalPic(base64);
        personalDrawable = decodePersonalPic(base64);
        userImg = personalDrawable;
    }

    /** The picture from its base64 text, or null for empty or undecodable text. */
    public BitmapDrawable decodePersonalPic(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text. decodeByteArray
            // returns null for bytes that are no image, and both cases end in null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getTimeStamp() {
        return prefs().getString("time_stamp", "");
    }

    public void saveTimeStamp(String timeStamp) {
        prefs().edit().putString("time_stamp", timeStamp).apply();
    }

    public void setTimeStamp(String timeStamp) {
        saveTimeStamp(timeStamp);
    }

    public String getAppVersion() {
        return prefs().getString("app_version", "");
    }

    public void setAppVersion(String version) {
        prefs().edit().putString("app_version", version).apply();
    }

    /** True when the version stored on the last start differs from this one. */
    public boolean isNew() {
        // With nothing stored yet, the default "" is compared, so a first start with a known
        // version counts as new.
        return !versionName.equals(getAppVersion());
    }

    // ---- evaluation (rating) dialog ----

    public void incrementLaunchCount() {
        // Reads the stored count and writes it back plus one; a first call stores 1.
        prefs().edit().putInt("launch_count", prefs().getInt("launch_count", 0) + 1).apply();
    }

    /** One more launch counted toward the rating dialog (the count the setting table keeps). */
    public void incrementEvaluationCount() {
        current_score_count++;
    }

    /**
     * The rating dialog is due once the launch count reaches the server's initial value, and then
     * again every interval launches.
     */
    public boolean shouldShowEvaluation() {
        // The check is false once the dialog is marked done, when no initial value is set, or
        // before the count reaches it.
        if (prefs().getBoolean("evaluation_done", false) || score_initial <= 0 || current_score_count < score_initial) {
            return false;
        }
        // For example, with an initial value of 5 and an interval of 3, counts 5, 8 and 11 are
        // due, while 6 and 4 are not. An interval of zero or less makes every count from 5 on due.
        return score_interval <= 0 || (current_score_count - score_initial) % score_interval == 0;
    }

    public boolean isShowEvaluationDialog() {
        // isEvaluationShown is not set in this class, so callers must set it to stop a repeat in
        // the same run.
        return shouldShowEvaluation() && !isEvaluationShown;
    }

    public void setEvaluationComplete() {
        prefs().edit().putBoolean("evaluation_done", true).apply();
    }

    public void setEvaluationDialogComplement() {
        setEvaluationComplete();
    }

    public void setEvaluationCancelled() {
        // The count restarts at zero, so the dialog is due again only after score_initial more
        // launches.
        current_score_count = 0;
    }

    public void cancelEvaluationDialog() {
        setEvaluationCancelled();
    }

    public boolean showSurveyCounter() {
        // Counts first, so the call that brings the count to score_initial already returns true.
        incrementEvaluationCount();
        return shouldShowEvaluation();
    }

    public boolean shouldRefreshAidma() {
        long last = prefs().getLong("aidma_time", 0);
        long now = System.currentTimeMillis();
        // For example, adRefreshDays = 2 gives 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms; zero or
        // less falls back to one day.
        long period = adRefreshDays > 0 ? adRefreshDays * 24L * 60 * 60 * 1000 : 24L * 60 * 60 * 1000;
        // Storing now when the period has passed makes this true at most once per period. It is
        // also true on the first call, since nothing is stored and last starts at 0.
        if (now - last >= period) {
            prefs().edit().putLong("aidma_time", now).apply();
            return true;
        }
        return false;
    }

    // ---- side menu and badges ----

    public boolean isHasBadge() {
        return "1".equals(defaultBadgeValue) && isLoggedIn();
    }

    public boolean hasUnreadBadges() {
        return isHasBadge() || pendingRequestCount > 0 || retryCount > 0;
    }

    public void updateCompanySavedBadge(int count) {
        prefs().edit().putInt("company_saved_badge", count).apply();
        updateUIState();
    }

    public void updateJobMatchedBadge(int count, String sub) {
        // Both values go in one commit, so readers never see a count without its matching sub
        // value.
        prefs().edit().putInt("job_matched_badge", count).putString("job_matched_badge_sub", sub).apply();
        updateUIState();
    }

    public void setMenuList() {
        // buildMenuItems copies the current list, so this swaps in a new list object with the same
        // items; anyone holding the old list keeps the old object.
        menuItemList = buildMenuItems();
    }

    public void setMainMenuList() {
        setMenuList();
        drawerItems = buildDrawerItems();
    }

    public List<MenuItem> buildMenuItems() {
        return new ArrayList<MenuItem>(menuItemList);
    }

    public List<MenuItem2> buildDrawerItems() {
        return new ArrayList<MenuItem2>(drawerItems);
    }

    public void updateNoticeMenu() {
        drawerItems = buildDrawerItems();
    }

    /** Asks the main screen, when it is up, to redraw its login state and badges. */
    public void updateUIState() {
        // Does nothing when no MainActivity is registered; MainActivity registers itself in
        // onCreate and unregisters in onDestroy.
        if (mainActivity != null) {
            mainActivity.updateUIState();
        }
    }

    public void sendMainAdViewRequest() {
        sendAdPv(mainAdIdList, mainAdParams);
    }

    public void sendSlideAdViewRequest() {
        List<String> ids = new ArrayList<String>();
        // Only the ids are collected, into a temporary list, so the clear in sendAdPv leaves
        // slideMenuAdArray untouched.
        for (Ad ad : slideMenuAdArray) {
            ids.add(ad.getAdId());
        }
        sendAdPv(ids, new HashMap<String, String>());
    }

    public void sendMainAdPv() {
        sendAdPv(mainAdIdList, mainAdParams);
    }

    public void sendGeneralAdPv() {
        sendAdPv(generalAdIdList, generalAdParams);
    }

    public void sendGeneralAdListPv() {
        sendAdPv(generalAdIdList, generalAdParams);
    }

    public void sendAdListPv() {
        sendAdPv(listAdIdList, new HashMap<String, String>());
    }

    public void sendStudentAdPv() {
        sendAdPv(studentAdIdList, new HashMap<String, String>());
    }

    /** Reports an ad page view for the given ad ids, then forgets them. */
    private void sendAdPv(final List<String> ids, final Map<String, String> params) {
        // A null or empty list sends nothing and clears nothing.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // Ids are joined with commas and each param is appended as &key=value. For example, ids 7
        // and 9 with p=1 give "...&ad_id=7,9&p=1"; the param order follows the HashMap's
        // iteration.
        final StringBuilder url = new StringBuilder(BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/pv.php?device_type=" + DEVICE_TYPE + "&ad_id=");
        url.append(TextUtils.join(",", ids));
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        // The URL is already built, so the list is emptied on the calling thread; the same ids are
        // not reported twice unless they are added again.
        ids.clear();
        // The request runs on its own thread. A failure is only logged, and the cleared ids are
        // not put back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    com.e104.http.HttpClient.doGet(url.toString());
                } catch (Exception e) {
                    android.util.Log.w("MainApp", "ad pv failed", e);
                }
            }
        }).start();
    }

    public Drawable getMainAdDrawable() {
        if (mainAdList != null) {
            for (Ad ad : mainAdList) {
                // Drawables are keyed by the ad's image URL; the first ad in list order with a
                // loaded drawable wins.
                Drawable d = mainAdDrawableMap.get(ad.getAd_img_url());
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    public void showNoticeDialog(Context context) {
        // Shown only when there is a message and the context is a BaseActivity. The message is
        // then cleared, so the same notice is shown once.
        if (!TextUtils.isEmpty(notificationMessage) && context instanceof BaseActivity) {
            ((BaseActivity) context).showAlertDialog(notificationTitle1, notificationMessage, R.string.ok, null, -1, null);
            notificationMessage = null;
        }
    }

    // ---- screens ----

    /** The home screen in use: the tabbed HomePageActivity or the first MainActivity. */
    public Class<?> getMainActivityClass() {
        // The preference decides which home screen restartMainActivity opens.
        return PreferencesHelper.getInstance().isNewHomePageActivity() ? HomePageActivity.class : MainActivity.class;
    }

    public void restartMainActivity(Context context) {
        Intent intent = new Intent(context, getMainActivityClass());
        // NEW_TASK lets a non-activity context start it, and CLEAR_TOP removes the screens above
        // an existing instance of the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public boolean isActivityRunning(Class<?> activityClass) {
        for (Activity activity : activityStack) {
            // Classes must match exactly, so a subclass of activityClass does not count.
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public boolean isCallStarted(Class<?> activityClass) {
        return isCallStarted && isActivityRunning(activityClass);
    }

    public void refreshWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] ids = manager.getAppWidgetIds(new ComponentName(this, MatchedRuleWidgetProvider.class));
        Intent intent = new Intent(this, MatchedRuleWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
    }

    // ---- permissions ----

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission() {
        // Either the fine or the coarse grant is enough.
        return granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean checkLocationPermission() {
        return hasLocationPermission();
    }

    public boolean hasStoragePermission() {
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public boolean hasAudioPermission() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public boolean isNotificationEnabled() {
        return AppState.getInstance().isNotificationEnabled();
    }

    // ---- sizes ----

    public int dpToPix(float dp) {
        // Rounds to the nearest pixel; for example, 16 dp at density 2.75 gives 44.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public int dpToPx(float dp) {
        return dpToPix(dp);
    }

    // ---- call ICE info ----

    public void putJsonSafe(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A failed put is logged, and the key is left out of the object.
            android.util.Log.w("MainApp", "putJsonSafe " + key, e);
        }
    }

    /** Keeps the ICE server of a call so that it can be reported later. */
    public void saveIceInfo(String roomId, String iceServerUrl, String timeStamp, boolean isTurn) {
        // Each call appends another record; entries stay in preferences until deleteIceInfo
        // removes them by room.
        JSONArray list = getIceInfoJson();
        JSONObject json = new JSONObject();
        putJsonSafe(json, "room_id", roomId);
        putJsonSafe(json, "ice_server_url", iceServerUrl);
        putJsonSafe(json, "connection_time", timeStamp);
        putJsonSafe(json, "is_turn", isTurn);
        list.put(json);
        prefs().edit().putString("ice_info", list.toString()).apply();
    }

    public JSONArray getIceInfoJson() {
        try {
            // Unreadable stored text gives an empty array, so the next save starts the list again.
            return new JSONArray(prefs().getString("ice_info", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void deleteIceInfo(String roomId) {
        JSONArray list = getIceInfoJson();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            // Every record for the room is dropped, and so is any entry that is not a JSON object.
            if (json != null && !TextUtils.equals(roomId, json.optString("room_id"))) {
                kept.put(json);
            }
        }
        prefs().edit().putString("ice_info", kept.toString()).apply();
    }

    /**
     * Keeps the activity that is in front and counts the started ones, so that pushes can tell
     * whether the app is in the foreground.
     */
    public static class ActivityTracker implements ActivityLifecycleCallbacks {
        /**
         * A weak reference, so the tracker itself does not keep a finished activity alive.
         */
        private WeakReference<Activity> currentActivity;
        /**
         * Goes up on each start and down on each stop, so it counts the activities that are
         * started and not yet stopped.
         */
        private int started;

        public Activity getCurrentActivity() {
            return currentActivity == null ? null : currentActivity.get();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (instance != null) {
                instance.activityStack.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (instance != null) {
                instance.activityStack.remove(activity);
            }
            // Cleared only when the destroyed activity is the one last resumed; otherwise the
            // newer one stays.
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    }

    public static class AppLifecycle {
        private static final AppLifecycle INSTANCE = new AppLifecycle();
        /**
         * The one tracker that onCreate registers, so isInForeground reads the counts of that same
         * object.
         */
        private final ActivityTracker callbacks = new ActivityTracker();

        public static AppLifecycle getInstance() {
            return INSTANCE;
        }

        public ActivityTracker getCallbacks() {
            return callbacks;
        }

        public boolean isInForeground() {
            // In the foreground while at least one activity is started and not yet stopped.
            return callbacks.started > 0;
        }
    }

    /** Whether the app may post notifications now: the user allows them and no call is up. */
    public static class AppState {
        private static final AppState INSTANCE = new AppState();

        public static AppState getInstance() {
            return INSTANCE;
        }

        public boolean isNotificationEnabled() {
            // False until the Application exists, and otherwise follows the system setting for
            // this app.
            return instance != null
                    && androidx.core.app.NotificationManagerCompat.from(instance).areNotificationsEnabled();
        }

        public boolean canShowNotification() {
            // Needs notifications allowed, and no call marked with inCall.
            return isNotificationEnabled() && (instance == null || !instance.inCall);
        }
    }

    /** Holds the screens that listen for configuration pushes until they release themselves. */
    public static class ConfigProvider {
        /**
         * Collections.synchronizedList makes each remove in release synchronized on the list.
         */
        private final List<Object> listeners = Collections.synchronizedList(new ArrayList<Object>());

        public void release(Object listener) {
            listeners.remove(listener);
        }
    }
}
