/*
 * Runs the startup check as an AsyncTask: it fetches the publish JSON, stores its flags and
 * bulletin in the settings database, and decides whether a bulletin or the main screen is shown.
 * Unless the server disables it, the background pass then starts ad loading, login
 * re-verification, notice-category sync, menu-version comparison and push registration. Most
 * network calls are enqueued and finish later on their own callbacks. The UI is refreshed through
 * a Handler countdown: message 10 decrements pendingCount, and the shared views and drawer are
 * rebuilt once it reaches zero. Message 11 is a separate refresh path used after the bulletin
 * sync.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CategoryService;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.apis.utils.TLSSocketFactory;
import com.e104.entity.category.AreaToSchoolCategory;
import com.e104.entity.category.MenuCategory;
import com.e104.entity.category.NoticeCategory;
import com.e104.entity.user.RefreshPicture;
import com.e104.entity.user.User;
import com.e104.entity.user.VerifyPassword;
import com.e104.exception.E104ResponseCodeException;
import com.facebook.AppEventsLogger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.BaseActivity;
import com.m104.BaseTabActivity;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.RegistrationGCMIntentService;
import com.m104.service.MenuUpdateTaskService;
import com.m104.update.UpdateDialogActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;

/**
 * The Map parameters are not read by the background work; callers such as the retry dialogs pass a
 * null map. The Boolean result is true when the full check ran, and false when it stopped early or
 * failed.
 */
public class UpdateCheckTask extends AsyncTask<Map<String, String>, Void, Boolean> {

    /**
     * Callback for callers that need the final Boolean of the background pass; it is invoked from
     * handleResult after the update dialog may have been started.
     */
    public interface ResultListener {
        void onResult(boolean isSucceeded);
    }

    /**
     * Runs on the AsyncTask worker thread, so everything runInBackground does directly, including
     * database writes and the publish request, happens off the UI thread.
     */
    @Override
    protected Boolean doInBackground(Map<String, String>... params) {
        return runInBackground(params);
    }

    /**
     * AsyncTask delivers this on the UI thread, which lets handleResult start activities and send
     * the handler message safely.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    /**
     * Receives "checkFromNotification" once the handler countdown completes; a Context that
     * implements this interface is registered automatically by the constructor.
     */
    public interface ActionListener {
        void onAction(String action);
    }

    /**
     * Receives true when no new bulletin was found in this pass (the inverse of newNoticeFound),
     * reported only after the countdown completes.
     */
    public interface StateListener {
        void onStateChanged(boolean isDataSame);
    }

    /**
     * Set when the ad loader completes and consumed by refreshMainActivity, so one main-ad page
     * view is sent per ad completion that reaches a MainActivity refresh.
     */
    boolean needsRefresh = false;

    /**
     * The screen that started the check; it is cast to Activity, BaseActivity or BaseTabActivity
     * depending on the step, so most UI helpers silently do nothing for other Context types.
     */
    private Context context;
    private boolean checkedOnce = false;
    private ResultListener resultListener;
    private ActionListener actionListener;
    private StateListener stateListener;
    /**
     * Set by checkPublishNotice from the "f0" field. While true, runInBackground skips ads, login,
     * category sync, menu checks and push registration, and the notice columns are zeroed.
     */
    private boolean noticeDisabled = false;
    /**
     * Reset at the start of each background pass and set by checkMenuUpdates; showUpdateActivity
     * reads them to decide whether the menu update dialog and service start.
     */
    private boolean menuUpdateNeeded;
    private String menuVersion;
    private boolean schoolMenuUpdateNeeded;
    private String schoolMenuVersion;

    private boolean busy = false;
    /**
     * Number of message-10 signals required before the shared UI is rebuilt; the constructor sets
     * it to match the ad loader, handleResult and the notice-category callback.
     */
    private int pendingCount = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this task, so messages
     * sent from worker threads or network callbacks are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 10 is the countdown step and message 11 is the post-bulletin refresh; any
            // other code is ignored.
            switch (msg.what) {
                case 10:
                    pendingCount--;
                    // The test is <= 0, not == 0, so a signal that arrives after the count reaches
                    // zero drives it negative and runs the full rebuild again.
                    if (pendingCount <= 0) {
                        // Menu and drawer items are rebuilt before the activity views reload, so
                        // the reload picks up the new items.
                        MainApp.getInstance().buildMenuItems();
                        MainApp.getInstance().buildDrawerItems();
                        refreshActivityViews();
                        refreshMainActivity();
                        dismissLoading();
                        if (context != null && actionListener != null) {
                            actionListener.onAction("checkFromNotification");
                        }
                        if (context != null && stateListener != null) {
                            // Inverted so that listeners get "data is the same" (true) when
                            // checkPublishNotice found no bulletin to show.
                            stateListener.onStateChanged(!newNoticeFound);
                        }
                    }
                    break;
                // Sent by showBulletinDialog after a successful sync; it refreshes the views and
                // republishes the current user badge to EventBus subscribers without touching the
                // countdown.
                case 11:
                    refreshActivityViews();
                    refreshMainActivity();
                    EventBus.getDefault().post(BadgeHelper.getInstance().getUserBadge());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A Context that implements ActionListener is registered as the listener up front, and a later
     * setActionListener call replaces it. The final pendingCount of 3 matches the three message-10
     * senders: the ad loader, handleResult and NoticeCategoryCallBack.
     */
    public UpdateCheckTask(Context context) {
        this.context = context;
        pendingCount = 2;
        if (context instanceof ActionListener) {
            actionListener = (ActionListener) context;
        }
        pendingCount = 3;
    }

    /**
     * The setters return this so they can be chained before execute() is called.
     */
    public UpdateCheckTask setResultListener(ResultListener listener) {
        resultListener = listener;
        return this;
    }

    public UpdateCheckTask setActionListener(ActionListener listener) {
        actionListener = listener;
        return this;
    }

    public UpdateCheckTask setStateListener(StateListener listener) {
        stateListener = listener;
        return this;
    }

    /**
     * A BaseActivity hosted inside a BaseTabActivity reloads its parent tab host and then its own
     * side bar. A tab activity started directly reloads itself.
     */
    private void refreshActivityViews() {
        if (context instanceof BaseActivity) {
            if (((BaseActivity)context).getParent() instanceof BaseTabActivity) {
                ((BaseTabActivity) ((BaseActivity) context).getParent()).reload();
            }
            ((BaseActivity) context).updateSideBar();
        } else if (context instanceof BaseTabActivity) {
            ((BaseTabActivity) context).reload();
        }
    }

    /**
     * Only BaseActivity screens own the loading dialog, so other contexts are skipped.
     */
    private void dismissLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
    }

    /**
     * Set only when checkPublishNotice returns true, meaning a bulletin was stored for display; it
     * feeds the StateListener result.
     */
    private boolean newNoticeFound = false;

    /**
     * Order matters here. The publish check runs first and can abort the whole pass with a dialog,
     * then ads, login, category and menu steps run only while noticeDisabled is false. A logged-in
     * user who is neither flagged for compat login nor already checked is logged out and sent to
     * the main activity instead, ending the pass with false.
     */
    protected Boolean runInBackground(Map<String, String>... params) {
        // Cleared on every run so a flag left by an earlier pass of the same instance cannot start
        // the menu update service again.
        menuUpdateNeeded = false;
        schoolMenuUpdateNeeded = false;
        try {
            //等待畫面最少要顯示三秒
            RefreshDelayThread refreshDelayThread = new RefreshDelayThread();
            // The delay thread runs alongside the checks, so the loading dialog is dismissed after
            // about three seconds even if the network work takes longer.
            refreshDelayThread.start();

            try {
                if (checkPublishNotice()) {
                    newNoticeFound = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showUpdateRequiredDialog();
                return false;
            } catch (E104ResponseCodeException e) {
                e.printStackTrace();
                showUpdateRequiredDialog();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                showNetworkErrorDialog();
                return false;
            }

            if (!noticeDisabled) {

                //廣告
                ExecutorService adService = Executors.newCachedThreadPool();
                AdLoader adLoader = new AdLoader(context);
                adLoader.setListener(new AdLoader.Listener() {
                    @Override
                    public void onComplete() {
                        // The ad completion both marks a pending page view and counts as one of
                        // the three countdown signals.
                        needsRefresh = true;
                        handler.sendEmptyMessage(10);
                    }
                }).executeOnExecutor(adService, (Map<String, String>) null);
                //廣告
                //登入狀態
                if (MainApp.getInstance().isLoggedIn()) {
                    // Re-verification runs only when the app is flagged for compat login or this
                    // instance is marked as checked; otherwise goToMainApp logs out and the method
                    // returns false, skipping category, menu and push steps.
                    if (MainApp.getInstance().needsCompatLogin || checkedOnce) {
                        syncVerifyPassword();
                    } else {
                        this.goToMainApp();
                        return false;
                    }
                }
                //登入狀態
                //獲取工作的分類
                syncNoticeCategory();
                //獲取工作的分類
                //檢查選單更新
                checkMenuUpdates(newNoticeFound);
                //檢查選單更新
                registerGcmIfNeeded();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns from the dialogs and the logout
            // branch, so the evaluation flag is always cleared after a pass.
            MainApp.getInstance().isEvaluationShown = false;
        }
        return false;
    }

    /**
     * Sends the second countdown signal, then may start the menu update UI, and reports to the
     * result listener last. The cast assumes the context is an Activity whenever it is not null.
     */
    protected void handleResult(Boolean result) {
        handler.sendEmptyMessage(10);
        if (context != null && !((Activity) context).isFinishing()) {
            showUpdateActivity(context);
        }

        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    /**
     * isNoticeLoaded is an app-wide guard: once set, later passes in the same process skip both
     * the dialog activity and the update service even if new versions are found. Each version
     * extra is added only for the menu that changed, so the service receives one or both keys.
     */
    private void showUpdateActivity(Context context) {
        try {
            if (menuUpdateNeeded || schoolMenuUpdateNeeded) {
                if (!MainApp.getInstance().isNoticeLoaded) {
                    MainApp.getInstance().isNoticeLoaded = true;
                    Intent intent = new Intent();
                    intent.setClass(context, UpdateDialogActivity.class);
                    // NEW_TASK lets the start succeed even when the context passed in is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    Intent i = new Intent(context, MenuUpdateTaskService.class);
                    if (menuUpdateNeeded) {
                        i.putExtra("newMenuVersion", this.menuVersion);
                    }
                    if (schoolMenuUpdateNeeded) {
                        i.putExtra("newSchoolMenuVersion", schoolMenuVersion);
                    }

                    MenuUpdateTaskService.startUpdate(context, i);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only a MainActivity context refreshes notice status. The ad page view is sent at most once
     * per needsRefresh flag, because the flag is cleared right after sending.
     */
    private void refreshMainActivity() {
        if (context instanceof MainActivity) {
            ((MainActivity) context).updateNoticeStatus();
            ((MainActivity) context).doNothing();
            if (needsRefresh) {
                MainApp.getInstance().sendMainAdPv();
                needsRefresh = false;
            }
        }
    }

    /**
     * Called from syncUserRead's callback. It merges the server user into the in-memory user (when
     * one exists), saves the extended info, then writes the profile columns to the user database.
     * Database errors are printed and swallowed, and the connection is always closed.
     */
    public void saveUserInfo(User user) {

        if (MainApp.getInstance().currentUser != null) {
            MainApp.getInstance().currentUser.setFamilyname(user.getFamilyname());
            MainApp.getInstance().currentUser.setFirstname(user.getFirstname());
            // The display name is family name followed directly by first name, with no separator;
            // the same concatenation is encrypted below.
            MainApp.getInstance().currentUser.setName(user.getFamilyname() + user.getFirstname());
            MainApp.getInstance().currentUser.setSwitchStatus(user.getSwitchStatus());
            MainApp.getInstance().currentUser.setViolation(user.getViolation());
            MainApp.getInstance().currentUser.setSex(user.getSex());
            MainApp.getInstance().currentUser.setRole(user.getRole());
            MainApp.getInstance().currentUser.setAgeLimit(user.getAgeLimit());
            MainApp.getInstance().currentUser.setPOSTNUM(user.getPOSTNUM());
            MainApp.getInstance().currentUser.setPID(user.getPID());
            MainApp.getInstance().currentUser.setResumeClinicStatus(user.getResumeClinicStatus());
            MainApp.getInstance().currentUser.setResumeClinicRole(user.getResumeClinicRole());
        }

        //保存使用者延伸資訊
        UserExtendInfoStore.getInstance().saveUserExtendInfo(user);

        SqlDatabase db = null;
        try {
            db = new SqlDatabase(MainApp.getInstance(), MainApp.USER_DB_NAME);
            db.open();
            // The UPDATE has no WHERE clause, so it rewrites every row of the table. Text values
            // go through sqlText for quoting, while age_limit is appended as a bare number.
            db.execSql("update dummy set name=" + sqlText(AesCipher.encrypt(user.getIdNo(), user.getFamilyname() + user.getFirstname())) + ", sex="
                    + sqlText(user.getSex()) + ", switch_status="
                    + sqlText(user.getSwitchStatus()) + ", violation="
                    + sqlText(user.getViolation()) + ", role="
                    + sqlText(user.getRole())
                    + ", age_limit=" + user.getAgeLimit());

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns true only when a bulletin should be shown now; in that case it has already launched
     * the main activity and filled the notificationTitle fields. Network and parse exceptions
     * propagate to runInBackground, which picks the dialog. Status 0 resets the notice dates and
     * returns false; status 1 or 2 rewrites the notice row from the JSON.
     */
    private boolean checkPublishNotice() throws Exception {

        String publishURL = "https://"
                + ApiConfig.PUBLISH_HOST
                + MainApp.getInstance().updateFilePath
                + "?app_version=" + MainApp.getInstance().appVersionName;

        String publishJsonStr = HttpHelper.fetchContent(publishURL);
        System.out.println("publishURL: " + publishURL);

        JsonParser parser = new JsonParser();
        JsonObject publishJson = (JsonObject) parser.parse(publishJsonStr);

        // status is required; a missing key makes get() return null and the call throws, which
        // runInBackground reports as a network error.
        int publishFlag = publishJson.get("status").getAsInt();
        String publishUpdateURL = "";
        if (publishJson.get("button_link1") != null) {
            publishUpdateURL = publishJson.get("button_link1").getAsString();
        }
        // Optional flags fall back to "" or "0" when absent, so later string comparisons on these
        // MainApp fields never see null from this step.
        MainApp.getInstance().searchFlag = (publishJson.get("btn1") != null ? publishJson.get("btn1").getAsString() : "");
        MainApp.getInstance().allianceFlag = (publishJson.get("btn2") != null ? publishJson.get("btn2").getAsString() : "");
        MainApp.getInstance().defaultBadgeValue = publishJson.get("btn4") != null ? publishJson.get("btn4").getAsString() : "0";
        MainApp.getInstance().zeroCountValue = publishJson.get("btn5") != null ? publishJson.get("btn5").getAsString() : "0";
        String fbLabelFlag = publishJson.get("btn7") != null ? publishJson.get("btn7").getAsString() : "0";
        String fbLabelValue = publishJson.get("btn8") != null ? publishJson.get("btn8").getAsString() : "0";
        MainApp.getInstance().isPushEnabled = publishJson.get("btn9") != null ? publishJson.get("btn9").getAsString() : "0";
        SessionState.getInstance().setFlag(fbLabelFlag);
        SessionState.getInstance().setValue(fbLabelValue);

        // With no update to announce, start and end are set to the same fixed timestamp. This puts
        // any later date-window check outside the window.
        if (publishFlag == 0) {
            //0:不更新
            //設定DB日期
            SqlDatabase db = null;
            try {
                db = new SqlDatabase(MainApp.getInstance(), MainApp.SETTING_DB_NAME);
                db.open();
                db.execSql("update notice set start = \"201001010000\" , end = \"201001010000\"; ");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

        } else { //1:更新或2:強制更新
            // A forced update replaces whatever link the server sent with the fixed store listing,
            // so button_link1 stored below always points to the store in that case.
            if (publishFlag == 2) {
                //2: 強制更新
                publishUpdateURL = "https://play.google.com/store/apps/details?id=com.m104&feature=search_result";
            }
            //更新的邏輯寫在這

            SqlDatabase db = new SqlDatabase(MainApp.getInstance(), MainApp.SETTING_DB_NAME);
            db.open();

            // Reads the previous display state before it is overwritten, so the show-type
            // transition and the version comparisons below use the old values. The cursor is read
            // without checking moveToNext, which relies on the notice table always having one row.
            Cursor c = db.query("select show_type , next_show_time , bulletin_version from notice ");
            c.moveToNext();
            int lastTimeShowType = c.getInt(0);
            long lastTimeMessageNextShowTime = c.getLong(1);
            int lastTimeBulletinVersion = c.getInt(2);
            c.close();
            db.close();

            String newMessage = publishJson.get("content").getAsString();
            int newMessageShowType = publishJson.get("show_type").getAsInt();
            int newBulletinVersion = publishJson.get("bulletin_version").getAsInt();

            if (newMessage != null && newMessage.length() > 0) {
            }

            //到期日
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMddHHmm");
            String today = sdf3.format(new Date());
            long longToday = Long.parseLong(today);
            long startTime = (Long.parseLong(publishJson
                    .get("start_time").getAsString()));
            long endTime = (Long.parseLong(publishJson
                    .get("end_time").getAsString()));
            String f0Value = "";

            // f0 is applied only while the bulletin window is open (start <= now <= end, both ends
            // inclusive). Outside the window, or when f0 is absent or empty, noticeDisabled keeps
            // its current value and no f0 column is written.
            if ((longToday >= startTime) && (longToday <= endTime)) {

                if (publishJson.get("f0") != null) {
                    if (publishJson.get("f0").getAsString().length() > 0) {

                        if (publishJson.get("f0").getAsString().equals("1")) { //1:開放
                            f0Value = f0Value + " , f0 = '1' ";
                            noticeDisabled = false;
                        } else {
                            f0Value = f0Value + " , f0 = '0' ";
                            noticeDisabled = true;
                        }
                    }
                }
            }

            // The disabled state is published app-wide here, though the non-display branch at the
            // end resets it to false.
            MainApp.getInstance().isNoticeChecked = noticeDisabled;

            String updateSql = "";
            if (!noticeDisabled) {

                // In the enabled branch, f1 to f11 and the button, title and show fields are all
                // required; any missing key throws and aborts the pass as a network error.
                MainApp.getInstance().defaultSavedState = publishJson.get("f5").getAsString();
                MainApp.getInstance().defaultSearchState = publishJson.get("f6").getAsString();

                updateSql = "update notice set version="
                        + sqlText(MainApp.getInstance().appVersionName) + ", message="
                        + sqlText(newMessage)
                        + ", start="
                        + sqlText(publishJson.get("start_time").getAsString())
                        + ", end="
                        + sqlText(publishJson.get("end_time").getAsString())
                        + ", x1_y1="
                        + sqlText(publishJson.get("f1").getAsString()) + ", x2_y1="
                        + sqlText(publishJson.get("f2").getAsString()) + ", x3_y1="
                        + sqlText(publishJson.get("f3").getAsString()) + ", x1_y2="
                        + sqlText(publishJson.get("f4").getAsString()) + ", x2_y2="
                        + sqlText(publishJson.get("f5").getAsString()) + ", x3_y2="
                        + sqlText(publishJson.get("f6").getAsString()) + ", x1_y3="
                        + sqlText(publishJson.get("f7").getAsString()) + ", x2_y3="
                        + sqlText(publishJson.get("f8").getAsString()) + ", x3_y3="
                        + sqlText(publishJson.get("f9").getAsString()) + ", login_btn="
                        + sqlText(publishJson.get("f10").getAsString())
                        + ", banner ="
                        + sqlText(publishJson.get("f11").getAsString())
                        + ", button_name1=" + sqlText(publishJson.get("button_name1").getAsString()) + " , button_link1 =" + sqlText(publishUpdateURL) + " , button_name2="
                        + sqlText(publishJson.get("button_name2").getAsString()) + " , button_link2 =" + sqlText(publishJson.get("button_link2").getAsString()) + " , title =" + sqlText(publishJson.get("title").getAsString()) + " , show_type="
                        + newMessageShowType
                        + ", bulletin_version=" + newBulletinVersion;
                // f1 to f6 are written twice: once into the grid columns and again into the named
                // tab-switch columns.
                updateSql += ", search_function=" + sqlText(publishJson.get("f1").getAsString())
                        + ", home_tab=" + sqlText(publishJson.get("f2").getAsString())
                        + ", work_tab=" + sqlText(publishJson.get("f3").getAsString())
                        + ", notice_tab=" + sqlText(publishJson.get("f4").getAsString())
                        + ", save_tab=" + sqlText(publishJson.get("f5").getAsString())
                        + ", member_tab=" + sqlText(publishJson.get("f6").getAsString());

            } else {
                updateSql = "update notice set version="
                        + sqlText(MainApp.getInstance().appVersionName) + ", message="
                        + sqlText(newMessage)
                        + ", start="
                        + sqlText(publishJson.get("start_time").getAsString())
                        + ", end="
                        + sqlText(publishJson.get("end_time").getAsString())
                        + ", x1_y1='0', x2_y1='0', x3_y1='0', x1_y2='0', x2_y2='0', x3_y2='0', x1_y3='0', x2_y3='0', x3_y3='0',"
                        + " login_btn='0', banner ='0'"
                        + ", button_name1=" + sqlText(publishJson.get("button_name1").getAsString()) + " , button_link1 =" + sqlText(publishUpdateURL) + " , button_name2="
                        + sqlText(publishJson.get("button_name2").getAsString()) + " , button_link2 =" + sqlText(publishJson.get("button_link2").getAsString()) + " , title =" + sqlText(publishJson.get("title").getAsString()) + " , show_type="
                        + newMessageShowType
                        + ", bulletin_version=" + newBulletinVersion;
                // When disabled, every grid and tab column is forced to '0', while message, dates,
                // buttons and show settings are still saved from the JSON.
                updateSql += ", search_function='0', home_tab='0', work_tab='0', notice_tab='0', save_tab='0', member_tab='0'";
            }

            //初始化下次顯示時間點
            if ((lastTimeShowType == 0) && (newMessageShowType >= 1)) {
                updateSql += " , next_show_time = 201101010000 ";
            }

            // The optional f0 fragment begins with a comma, so it can be appended directly after
            // the last assignment.
            updateSql = updateSql + f0Value;
            db.open();
            try {
                db.execSql(updateSql);
            } finally {
                db.close();
            }

            //判斷是否顯示系統通知
            boolean isShowBulletin = false;
            //顯示類型, String show_type [0:每日顯示 1:一直顯示 2:有更新時才顯示]
            if ((longToday >= startTime) && (longToday <= endTime)) {

                // A show_type outside 0 to 2 matches no case, so isShowBulletin stays false and
                // the bulletin is not shown.
                switch (newMessageShowType) {

                    case 0: //每日顯示
                        // 如果還沒顯示過 或 已有新公告
                        if ((longToday > lastTimeMessageNextShowTime)
                                || (newBulletinVersion != lastTimeBulletinVersion)) {
                            isShowBulletin = true;
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, 1);

                            SimpleDateFormat format = new SimpleDateFormat(
                                    "yyyyMMdd");
                            // The next show time is midnight of the next local day: tomorrow's
                            // yyyyMMdd plus "0000". The bulletin therefore appears again on the
                            // first check after that midnight.
                            String nextShowDate = format.format(cal.getTime())
                                    + "0000";

                            // reopens the notice database closed above
                            try {
                                db.open();
                                db.execSql(" update notice set next_show_time = "
                                        + nextShowDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                db.close();
                            }
                        }
                        break;

                    case 1: //一直顯示
                        isShowBulletin = true;
                        break;

                    case 2: //有更新時才顯示
                        // Version-only display shows the bulletin just on the first check after
                        // bulletin_version changes, because the new version was already written to
                        // the row above.
                        if (newBulletinVersion != lastTimeBulletinVersion) {
                            isShowBulletin = true;
                        }
                        break;
                }

            } else { // 過期
                isShowBulletin = false;
            }

            // 是否通知
            if (isShowBulletin) {

                // These app-wide fields carry the bulletin content to the main activity: 1 title,
                // 2 message, 3 and 5 first button label and link, 4 and 6 second button label and
                // link.
                MainApp.getInstance().notificationTitle2 = newMessage;
                MainApp.getInstance().notificationTitle1 = publishJson.get("title").getAsString();
                MainApp.getInstance().notificationTitle3 = publishJson.get("button_name1").getAsString();
                MainApp.getInstance().notificationTitle5 = publishUpdateURL;
                MainApp.getInstance().notificationTitle4 = publishJson.get("button_name2").getAsString();
                MainApp.getInstance().notificationTitle6 = publishJson.get("button_link2").getAsString();

                // Runs on the worker thread; launchMainActivity moves only the loading-dialog
                // dismissal onto the UI thread.
                launchMainActivity();
                return true;
            } else {
                // Clearing the fields stops a bulletin from an earlier pass from being displayed
                // again, and also clears the disabled flag set above.
                MainApp.getInstance().isNoticeChecked = false;
                MainApp.getInstance().notificationTitle2 = null;
                MainApp.getInstance().notificationTitle1 = null;
                MainApp.getInstance().notificationTitle3 = null;
                MainApp.getInstance().notificationTitle5 = null;
                MainApp.getInstance().notificationTitle4 = null;
                MainApp.getInstance().notificationTitle6 = null;
                return false;
            }
        }
        return false;
    }

    /**
     * Uses the stored login parameters to re-verify the session asynchronously. Success refreshes
     * the ID token and badge counts, then chains the picture, user-read and bulletin syncs;
     * failure sends the user to the login screen.
     */
    private void syncVerifyPassword() {
        Call<VerifyPassword> call = RetrofitManager
                .getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH)
                .createService(UserService.class)
                .requestVerifyPassword(RequestEncoder.encode(RequestParams.getInstance().getLoginParams()));

        call.enqueue(new ErrorAwareCallBack<VerifyPassword>(context, false) {

            @Override
            public void onSuccess(VerifyPassword successResult) {
                handleSuccess(successResult);
            }

            @Override
            public void onFail(VerifyPassword failResult) {
                handleFail(failResult);
            }

            @Override
            public void onRetry() {
            }

            public void handleSuccess(VerifyPassword result) {
                if (result != null) {
                    // The token is updated only when the server sent a non-empty value; the
                    // in-memory user gets it only while still logged in.
                    if (!TextUtils.isEmpty(result.getIDCK_N())) {
                        if (MainApp.getInstance().isLoggedIn()) {
                            MainApp.getInstance().currentUser.setIdCK_N(result.getIDCK_N());
                        }
                        MainApp.getInstance().updateIdCkN(result.getIDCK_N());
                    }
                    //更新小紅帽數字
                    SqlDatabase db = null;
                    try {
                        db = new SqlDatabase(MainApp.getInstance(), MainApp.SETTING_DB_NAME);
                        db.open();
                        // The three badge counts are written first, then the two company counts
                        // are read back and clamped: any value above 2,000,000 is stored as 0. For
                        // example, 2000001 becomes 0, while 2000000 is kept.
                        db.execSql("update badge_count set "
                                + "companynoticedlist=" + result.getNoticedListBadge()
                                + ", companybrowsedlist=" + result.getBrowsedListBadge()
                                + ", mobilecallbadge="
                                + result.getMobileCallBadge());

                        Cursor cursor = db.query("select companynoticedlist, companybrowsedlist from badge_count");
                        cursor.moveToFirst();
                        int companynoticedlist = cursor.getInt(0), companybrowsedlist = cursor.getInt(1);
                        db.execSql("update badge_count set "
                                + "companynoticedlist=" + (companynoticedlist > 2000000 ? 0 : companynoticedlist)
                                + ", companybrowsedlist=" + (companybrowsedlist > 2000000 ? 0 : companybrowsedlist));
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db != null) {
                            db.close();
                        }
                    }
                    // These follow-up calls run only after a successful, non-null verification, so
                    // they use the confirmed login parameters.
                    syncRefreshPicture();
                    syncUserRead();
                    showBulletinDialog();
                }
            }

            /**
             * 登入錯誤
             */
            public void handleFail(VerifyPassword result) {
                // A null failure body does nothing. Otherwise the server's error text is
                // preferred, and the generic login error string is the fallback.
                if (result != null) {
                    String errorMsg;
                    if (result.getOBJECT() != null && !TextUtils.isEmpty(result.getOBJECT().getErrMsg())) {
                        errorMsg = result.getOBJECT().getErrMsg();
                    } else {
                        errorMsg = MainApp.getInstance().getString(R.string.user_login_error_message);
                    }
                    LoginLauncher.openLoginForSource(context, errorMsg);
                }
            }

        });
    }

    /**
     * Asks whether the user's picture set changed and shows the picture dialog with or without
     * cache. Errors are suppressed because this is a background refresh.
     */
    private void syncRefreshPicture() {
        Call<RefreshPicture> call = RetrofitManager
                .getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH)
                .createService(UserService.class)
                .requestRefreshPicture(RequestEncoder.encode(RequestParams.getInstance().getLoginParams()));

        call.enqueue(new ErrorAwareCallBack<RefreshPicture>(context) {

            @Override
            public void onSuccess(RefreshPicture successResult) {
                handleSuccess(successResult);
            }

            @Override
            public void onFail(RefreshPicture failResult) {
                handleFail(failResult);
            }

            @Override
            public void onRetry() {
            }

            public void handleSuccess(RefreshPicture result) {
                if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getQueryData())) {
                    // "true" stamps the current Unix time in seconds, for example 1700000000000 ms
                    // becomes "1700000000", and forces a fresh load.
                    if ("true".equals(result.getQueryData())) {
                        MainApp.getInstance().saveTimeStamp(System.currentTimeMillis() / 1000 + "");
                        showBannerDialog(false);
                    } else if ("false".equals(result.getQueryData()) && !TextUtils.isEmpty(result.getResultData())) {
                        if (!MainApp.getInstance().getTimeStamp().equals(result.getResultData())) {
                            MainApp.getInstance().saveTimeStamp(result.getResultData());
                            showBannerDialog(false);
                        } else {
                            showBannerDialog(true);
                        }
                    } else {
                        showBannerDialog(false);
                    }
                }
            }

            public void handleFail(RefreshPicture result) {
            }

        }.suppressErrorDialog());
    }

    /**
     * Fetches the full user record and stores it through saveUserInfo; failures and null bodies
     * leave the stored user unchanged.
     */
    private void syncUserRead() {
        Call<BaseResult<User>> call = RetrofitManager
                .getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH)
                .createService(UserService.class)
                .requestUserRead(RequestEncoder.encode(RequestParams.getInstance().getLoginParams()));

        call.enqueue(new ErrorAwareCallBack<BaseResult<User>>(context) {

            @Override
            public void onSuccess(BaseResult<User> successResult) {
                if (successResult != null && successResult.getOBJECT() != null) {
                    saveUserInfo(successResult.getOBJECT());
                }
            }

            @Override
            public void onFail(BaseResult<User> failResult) {
            }

            @Override
            public void onRetry() {
            }

        }.suppressErrorDialog());
    }

    /**
     * Logs out before launching the main activity, so the main screen opens in the logged-out
     * state; this is the path for a saved login that is not re-verified.
     */
    private void goToMainApp() throws Exception {
        MainApp.getInstance().logout(context);
        launchMainActivity();
    }

    /**
     * Requests only the current menu version (returnVersionOnly=1) and stores it in menuVersion.
     * checkMenuUpdates reads the field right after this call, so the comparison sees only a value
     * stored by that time.
     */
    private void syncMenuVersion() {
        CategoryService categoryService = RetrofitManager.getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH).createService(CategoryService.class);

        Map<String, String> params = RequestParams.getInstance().getDeviceParams();
        params.put("returnVersionOnly", "1");

        Call<BaseResult<MenuCategory>> call = categoryService.requestCategorySync(RequestEncoder.encode(params));

        new BaseRetrofitCallBack<BaseResult<MenuCategory>>().addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<BaseResult<MenuCategory>>() {

            @Override
            public void handleErrorEvent(Exception exception, BaseResult<MenuCategory> baseResult) {
                handleError(exception, baseResult);
            }

            @Override
            public void onApiFailEvent(BaseResult<MenuCategory> menuCategory) {
                handleFail(menuCategory);
            }

            @Override
            public void onApiSuccessEvent(BaseResult<MenuCategory> menuCategory) {
                handleSuccess(menuCategory);
            }

            public void handleError(Exception exception, BaseResult<MenuCategory> menuCategory) {
            }

            // On a response without a category, menuVersion keeps its previous value, which is
            // null on a fresh task; null means no update is detected.
            public void handleSuccess(BaseResult<MenuCategory> menuCategory) {
                if (menuCategory != null && menuCategory.getOBJECT() != null && menuCategory.getOBJECT().getCategory() != null) {
                    MenuCategory.Category newMenuData = menuCategory.getOBJECT().getCategory();
                    menuVersion = newMenuData.getVersion();
                }
                LogUtils.debug("newMenuVersion : " + menuVersion);
            }

            public void handleFail(BaseResult<MenuCategory> menuCategory) {
            }

        }).callExecute(call);
    }

    /**
     * Same pattern as syncMenuVersion, but for the area-to-school category, storing the result in
     * schoolMenuVersion.
     */
    private void syncSchoolMenuVersion() {
        CategoryService categoryService = RetrofitManager.getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH).createService(CategoryService.class);

        Map<String, String> params = RequestParams.getInstance().getDeviceParams();
        params.put("returnVersionOnly", "1");

        Call<BaseResult<AreaToSchoolCategory>> call = categoryService.requestCategoryAreaToSchool(RequestEncoder.encode(params));

        new BaseRetrofitCallBack<BaseResult<AreaToSchoolCategory>>().addEventOperatorListener(new BaseRetrofitCallBack.EventOperatorListener<BaseResult<AreaToSchoolCategory>>() {

            @Override
            public void handleErrorEvent(Exception exception, BaseResult<AreaToSchoolCategory> schoolCategory) {
                handleError(exception, schoolCategory);
            }

            @Override
            public void onApiFailEvent(BaseResult<AreaToSchoolCategory> schoolCategory) {
                handleFail(schoolCategory);
            }

            @Override
            public void onApiSuccessEvent(BaseResult<AreaToSchoolCategory> schoolCategory) {
                handleSuccess(schoolCategory);
            }

            public void handleError(Exception exception, BaseResult<AreaToSchoolCategory> schoolCategory) {
            }

            public void handleSuccess(BaseResult<AreaToSchoolCategory> schoolCategory) {
                if (schoolCategory != null && schoolCategory.getOBJECT() != null && schoolCategory.getOBJECT().getCategory() != null) {
                    AreaToSchoolCategory.Category newMenuData = schoolCategory.getOBJECT().getCategory();
                    schoolMenuVersion = newMenuData.getVersion();
                }
                LogUtils.debug("newSchoolMenuVersion : " + schoolMenuVersion);
            }

            public void handleFail(BaseResult<AreaToSchoolCategory> schoolCategory) {
            }

        }).callExecute(call);
    }

    /**
     * Fetches both remote versions, reads the saved ones from the setting table and marks
     * whichever differs. If the read fails, the old versions stay "", so any non-null remote
     * version counts as changed; for example "5" against "" sets the flag.
     */
    private void checkMenuUpdates(boolean hasNewNotice) throws Exception {
        syncMenuVersion();
        syncSchoolMenuVersion();
        SqlDatabase db = null;
        String oldVersion = "";
        String oldSchoolMenuVersion = "";
        try {
            db = new SqlDatabase(MainApp.getInstance(), MainApp.SETTING_DB_NAME);
            db.open();

            Cursor c = db.query("select menu_version, school_menu_version from setting");
            c.moveToNext();
            oldVersion = c.getString(0);
            oldSchoolMenuVersion = c.getString(1);
            c.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        // A null remote version never triggers an update, so a failed version request cannot start
        // the update service.
        if ((menuVersion != null && !oldVersion.equals(menuVersion)) || (schoolMenuVersion != null && !oldSchoolMenuVersion.equals(schoolMenuVersion))) {
            if (menuVersion != null && !oldVersion.equals(menuVersion)) {
                menuUpdateNeeded = true;
            }
            if (schoolMenuVersion != null && !oldSchoolMenuVersion.equals(schoolMenuVersion)) {
                schoolMenuUpdateNeeded = true;
            }
        }
        LogUtils.debug("isDoMenuUpdate : " + menuUpdateNeeded + " isDoSchoolMenuUpdate : " + schoolMenuUpdateNeeded);
    }

    /**
     * Runs the sync task without error dialogs; only an explicit true result triggers the
     * message-11 refresh, and a null or false result leaves the UI as it is.
     */
    private void showBulletinDialog() {
        new SyncTask(context).setCallback(new BackgroundTask.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result != null && result) {
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void onFinish() {
            }
        }).setShowError(false).executeTask();
    }

    /**
     * Sends the tracking parameters to the notice-category endpoint; the result is handled
     * asynchronously by NoticeCategoryCallBack with error dialogs suppressed.
     */
    private void syncNoticeCategory() throws Exception {
        CategoryService categoryService = RetrofitManager.getInstance(ApiConfig.API_HOST + ApiConfig.API_PATH).createService(CategoryService.class);

        Map<String, String> params = MainApp.getInstance().getTrackingParams();
        Call<NoticeCategory> call = categoryService.requestCategoryNotice(RequestEncoder.encode(params));

        NoticeCategoryCallBack callBack = new NoticeCategoryCallBack(context);
        call.enqueue(callBack.suppressErrorDialog());

    }

    /**
     * Applies server-side configuration from the notice-category response to MainApp and sends the
     * third countdown signal. Failures do nothing, so the countdown then depends on the other
     * signals alone.
     */
    class NoticeCategoryCallBack extends ErrorAwareCallBack<NoticeCategory> {

        public NoticeCategoryCallBack(Context context) {
            super(context);
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onSuccess(NoticeCategory noticeCategory) {
            handleSuccess(noticeCategory);
        }

        @Override
        public void onFail(NoticeCategory noticeCategory) {
            handleFail(noticeCategory);
        }

        public void handleSuccess(NoticeCategory noticeCategory) {
            if (noticeCategory != null && noticeCategory.isSuccess()) {
                //先判斷是否發送
                String fbTrackSwitch = noticeCategory.getFbTrackSwitch();
                // Facebook app-event activation runs only when the switch is exactly "1".
                if ("1".equals(fbTrackSwitch)) {
                    AppEventsLogger.activateApp(UpdateCheckTask.this.context,
                            "YOUR_FACEBOOK_APP_ID");
                    System.out.println("<><><><><> Send FB Tracking <><><><><>");
                } else {
                    System.out.println("<><><><><> Not Send FB Tracking <><><><><>");
                }
                //只有在有輸入才異動
                if (noticeCategory.getOBJECT() != null) {
                    NoticeCategory.NoticeCategoryObject noticeCategoryObject = noticeCategory.getOBJECT();
                    // Each of these four values overwrites its MainApp setting only when the
                    // server sent a non-empty string, so earlier values survive a partial
                    // response.
                    if (!StringUtils.isEmpty(noticeCategoryObject.getSalaryMin())) {
                        MainApp.getInstance().requestTimeoutLong = noticeCategoryObject.getSalaryMin();
                    }
                    if (!StringUtils.isEmpty(noticeCategoryObject.getSalaryMax())) {
                        MainApp.getInstance().requestTimeoutMax = noticeCategoryObject.getSalaryMax();
                    }
                    if (!StringUtils.isEmpty(noticeCategoryObject.getParttimeMin())) {
                        MainApp.getInstance().adPageSize = noticeCategoryObject.getParttimeMin();
                    }
                    if (!StringUtils.isEmpty(noticeCategoryObject.getParttimeMax())) {
                        MainApp.getInstance().maxListSize = noticeCategoryObject.getParttimeMax();
                    }
                    if (noticeCategoryObject.getParttimeRange() != null) {
                        MainApp.getInstance().eventColorCodes = noticeCategoryObject.getParttimeRange();
                    }
                    // mapDelay is copied without a check, so a missing value replaces the previous
                    // setting with null.
                    MainApp.getInstance().requestTimeoutShort = noticeCategoryObject.getMapDelay();
                    int timeoutMs = 60000;
                    try {
                        // callTimeOut is seconds as text; "30" becomes 30000 ms, and a missing or
                        // non-numeric value leaves the 60000 ms default.
                        timeoutMs = Integer.valueOf(noticeCategoryObject.getCallTimeOut()) * 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainApp.getInstance().noticeTimeoutMs = timeoutMs;
                    int adDelayMs = 3000;
                    try {
                        // adSwitch may be fractional seconds; "1.5" becomes 1500 ms, and an
                        // unparsable value keeps the 3000 ms default.
                        adDelayMs = (int) (Float.valueOf(noticeCategoryObject.getAdSwitch()) * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainApp.getInstance().retryDelayMs = adDelayMs;
                    if ("1".equals(noticeCategoryObject.getM104PlusSwitch())) {
                        if (MainApp.getInstance().hasAdMenu) {
                            MainApp.getInstance().hasAdMenu = true;
                        }
                    } else {
                        if (MainApp.getInstance().hasAdMenu) {
                            MainApp.getInstance().hasAdMenu = false;
                        }
                    }
                    //儲存幾顆星星的天數
                    if (noticeCategoryObject.getScore() != null) {
                        // initial and interval must be integer strings; Integer.valueOf throws on
                        // any other text, which ends this handler before the remaining settings
                        // and the countdown signal.
                        MainApp.getInstance().adRefreshDays = Integer.valueOf(noticeCategoryObject.getScore().getInitial());
                        MainApp.getInstance().adRefreshMinutes = Integer.valueOf(noticeCategoryObject.getScore().getInterval());
                        MainApp.getInstance().ratingStarsText = noticeCategoryObject.getScore().getDialogTitle();
                        MainApp.getInstance().ratingFeedbackText = noticeCategoryObject.getScore().getDialogContent();
                    }
                    //SSO聯盟設定
                    MainApp.getInstance().allianceModel = noticeCategoryObject.getAlliance();
                    //聯盟登入按鈕icon圖示下載
                    if (noticeCategoryObject.getAlliance() != null && !TextUtils.isEmpty(noticeCategoryObject.getAlliance().getICON_IMG())) {
                        // The icon is downloaded inside this callback and cached by URL for the
                        // alliance login button.
                        loadIconImage(noticeCategoryObject.getAlliance().getICON_IMG());
                    }
                    //角色登入訊息顯示保存
                    if (noticeCategoryObject.getWrongRoleMsg() != null) {
                        saveWrongRoleMsg(noticeCategoryObject.getWrongRoleMsg());
                    }
                    // Sent only when the response has an OBJECT, so a success without
                    // configuration data does not count toward the countdown.
                    handler.sendEmptyMessage(10);
                }
            }
        }

        public void handleFail(NoticeCategory noticeCategory) {
        }

    }

    //角色登入訊息顯示保存
    private void saveWrongRoleMsg(NoticeCategory.WrongRoleMsg msg) {
        // Resolves the wrong-role login messages. With a server version, the localized defaults
        // are loaded first. The database row is replaced with the server texts only when its
        // stored version differs from the resolved version, which falls back to "1.2" when none is
        // sent.
        String gameVersion = "1.2";
        if (!TextUtils.isEmpty(msg.getVersion())) {
            gameVersion = msg.getVersion();
            MainApp.getInstance().outMessage = MainApp.getInstance().getString(R.string.login_message_wrong_role_out);
            MainApp.getInstance().holdMessage = MainApp.getInstance().getString(R.string.login_message_wrong_role_hold);
            MainApp.getInstance().my104Message = MainApp.getInstance().getString(R.string.login_message_wrong_role_my104);
            MainApp.getInstance().leadsMessage = MainApp.getInstance().getString(R.string.login_message_wrong_role_leads);
            MainApp.getInstance().nonSsoMessage = MainApp.getInstance().getString(R.string.login_message_wrong_role_non_sso);
            MainApp.getInstance().ageLimitMessage = MainApp.getInstance().getString(R.string.login_message_wrong_role_age_limit);
        }
        SqlDatabase db = null;
        try {
            db = new SqlDatabase(MainApp.getInstance(), MainApp.SETTING_DB_NAME);
            db.open();
            Cursor c = db.query("select version from wrong_role_msg");
            c.moveToNext();
            String version = c.getString(0);
            c.close();
            // When the versions match, MainApp keeps what it already has, which is the resource
            // strings if a server version was sent. The server texts are used only on a version
            // change, and are saved together with the new version.
            if (!version.equals(gameVersion)) {
                MainApp.getInstance().outMessage = msg.getOut();
                MainApp.getInstance().holdMessage = msg.getHold();
                MainApp.getInstance().my104Message = msg.getMy104();
                MainApp.getInstance().leadsMessage = msg.getLeads();
                MainApp.getInstance().nonSsoMessage = msg.getNonSso();
                MainApp.getInstance().ageLimitMessage = msg.getAgeLimit();
                db.execSql("update wrong_role_msg set version=" + sqlText(gameVersion)
                        + ", out=" + sqlText(MainApp.getInstance().outMessage)
                        + ", hold=" + sqlText(MainApp.getInstance().holdMessage)
                        + ", my104=" + sqlText(MainApp.getInstance().my104Message)
                        + ", leads=" + sqlText(MainApp.getInstance().leadsMessage)
                        + ", non_sso=" + sqlText(MainApp.getInstance().nonSsoMessage)
                        + ", age_limit=" + sqlText(MainApp.getInstance().ageLimitMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Turns any value into a quoted SQL literal: String.valueOf maps null to the text "null", and
     * sqlEscapeString wraps the result in single quotes and doubles inner quotes, so O'Neil
     * becomes 'O''Neil'.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Starts push registration when the stored app version differs from the running one, saving
     * the new version first so the next launch skips this branch. Otherwise it registers only when
     * no registration id is stored.
     */
    private void registerGcmIfNeeded() {
        boolean isShareperferenceDeleteApp = false;
        String preferenceAppVersion = PreferencesHelper.getInstance().getAppVersion();
        LogUtils.error("shareperference appVersion", "shareperference appVersion = " + preferenceAppVersion);
        LogUtils.error("appVersion", "appVersion = " + MainApp.getInstance().appVersionName);
        if (!preferenceAppVersion.equals(MainApp.getInstance().appVersionName)) {
            isShareperferenceDeleteApp = true;
            PreferencesHelper.getInstance().setAppVersion(MainApp.getInstance().appVersionName);
        }
        if (isShareperferenceDeleteApp) {
            Intent i = new Intent(MainApp.getInstance(), RegistrationGCMIntentService.class);
            RegistrationGCMIntentService.startRegistration(MainApp.getInstance(), i);
        } else {
            String userId = RegistrationGCMIntentService.getRegistrationId(MainApp.getInstance());
            if (StringUtils.isEmpty(userId)) {
                Intent i = new Intent(MainApp.getInstance(), RegistrationGCMIntentService.class);
                RegistrationGCMIntentService.startRegistration(MainApp.getInstance(), i);
            }
        }
    }

    // 聯盟登入按鈕 icon圖示下載
    private void loadIconImage(String iconImageUrl) {
        InputStream stream = null;
        HttpURLConnection con = null;
        try {
            // This replaces the process-wide default SSL factory for every later
            // HttpsURLConnection that relies on the default, not only this download.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(iconImageUrl).openConnection());
            con.connect();
            stream = con.getInputStream();
            // decodeStream returns null for data it cannot decode, and the drawable is then cached
            // with no bitmap.
            BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeStream(stream));
            MainApp.getInstance().iconCache.put(iconImageUrl, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * 顯示相片牆 Dialog
     */
    private void showBannerDialog(boolean isCache) {
        PersonalPicTask task = new PersonalPicTask(context, isCache);
        task.setShowError(false).executeTask();
    }

    /**
     * May run on the worker thread, so only the loading-dialog dismissal is posted to the UI
     * thread; startActivity is called directly. CLEAR_TOP with SINGLE_TOP brings an existing main
     * activity to the front instead of stacking a new one.
     */
    private void launchMainActivity() {
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    dismissLoading();
                }
            });
        }
        Intent i = new Intent(context, MainApp.getInstance().getMainActivityClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("isNeedSync", false);
        if (!noticeDisabled) {
        }
        context.startActivity(i);
    }

    private void showNetworkErrorDialog() {
        // Shown only for a live, non-finishing Activity. Any dialog already registered under the
        // same activity class name is dismissed first, so repeated failures leave one dialog.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    DialogManager.getInstance().dismissDialog(context.getClass().getName());
                    Dialog dialog = DialogUtils.showDialog(context, new DialogUtils.DialogInfo() {

                        @Override
                        public String getTitle() {
                            return "";
                        }

                        @Override
                        public String getMessage() {
                            return activity.getString(R.string.dialog_message_network_error);
                        }

                        @Override
                        public void onPositiveClick() {
                            // Retry builds a new task, because an AsyncTask instance can be
                            // executed only once; the new task starts with a fresh countdown.
                            UpdateCheckTask updateCheckTask = new UpdateCheckTask(context);
                            updateCheckTask.execute((Map<String, String>) null);
                        }

                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public void onNeutralClick() {
                        }

                        @Override
                        public String getNegativeText() {
                            return "";
                        }

                        @Override
                        public boolean hasNegative() {
                            return false;
                        }

                        @Override
                        public String getNeutralText() {
                            return null;
                        }

                        @Override
                        public boolean hasNeutral() {
                            return false;
                        }

                        @Override
                        public String getPositiveText() {
                            return activity.getString(R.string.dialog_button_retry_label);
                        }

                        @Override
                        public boolean hasPositive() {
                            return true;
                        }

                        @Override
                        public boolean isCancelable() {
                            return false;
                        }
                    });
                    // Registering the dialog under the activity class name lets the next error
                    // dialog, or other code using the same key, dismiss it.
                    DialogManager.getInstance().putDialog(context.getClass().getName(), dialog);
                }
            });
        }
    }

    /**
     * Same flow as the network dialog, but the message includes the running version name. Retry
     * runs a full new check rather than opening a store page.
     */
    private void showUpdateRequiredDialog() {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    DialogManager.getInstance().dismissDialog(context.getClass().getName());
                    Dialog dialog = DialogUtils.showDialog(context, new DialogUtils.DialogInfo() {

                        @Override
                        public String getTitle() {
                            return "";
                        }

                        @Override
                        public String getMessage() {
                            return activity.getString(R.string.dialog_message_update_required, MainApp.getInstance().appVersionName);
                        }

                        @Override
                        public void onPositiveClick() {
                            UpdateCheckTask updateCheckTask = new UpdateCheckTask(context);
                            updateCheckTask.execute((Map<String, String>) null);
                        }

                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public void onNeutralClick() {
                        }

                        @Override
                        public String getNegativeText() {
                            return "";
                        }

                        @Override
                        public boolean hasNegative() {
                            return false;
                        }

                        @Override
                        public String getNeutralText() {
                            return null;
                        }

                        @Override
                        public boolean hasNeutral() {
                            return false;
                        }

                        @Override
                        public String getPositiveText() {
                            return activity.getString(R.string.dialog_button_retry_label);
                        }

                        @Override
                        public boolean hasPositive() {
                            return true;
                        }

                        @Override
                        public boolean isCancelable() {
                            return false;
                        }
                    });
                    DialogManager.getInstance().putDialog(context.getClass().getName(), dialog);
                }
            });
        }
    }

    /**
     * Keeps the loading dialog up for at least about three seconds, then dismisses it on the UI
     * thread. The Activity check happens once before the sleep, so a screen that starts finishing
     * during the wait is still sent the dismissal.
     */
    class RefreshDelayThread extends Thread {
        @Override
        public void run() {
            try {
                if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                    Thread.sleep(3000);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
