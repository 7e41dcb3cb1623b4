/*
 * Drives the member home screen: it shows login state, name and avatar, sends each menu row to its
 * screen behind login, permission and resume checks, and runs the avatar photo flow. Resume data
 * comes from SummaryTask, which clones the shared params map and then, in the background, either
 * fetches the summary and avatar ("doSearch") or deletes the photo ("delete"), before updating
 * views on the main thread. The photo flow goes chooser, permission request, camera or gallery
 * result, decode and rotate into MainApp.editBitmap, then PictureEditActivity under request 400,
 * whose success starts a new "doSearch". Gallery file work runs off the main thread and reports
 * back through messageHandler by arg1 code.
 */
package com.m104.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privitra.modules.common.helpers.OpenCameraHelper;
import com.e104.ActionResult;
import com.e104.entity.user.NewResumeSummary;
import com.e104.entity.user.ResumeListItem;
import com.m104.AdActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apply.AppliedJobListTabActivity;
import com.m104.newresume.EditPersonalInfoActivity;
import com.m104.newresume.NewResumeActivity;
import com.m104.newresume.NewResumeStatusSwitchActivity;
import com.m104.newresume.PictureEditActivity;
import com.m104.seal.SealCompanyListActivity;
import com.m104.setting.AboutActivity;
import com.m104.setting.NotifySwitchActivity;
import com.m104.setting.RecommendAppListActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.GoogleAnalyticsTracker;
import unnamed.ApiConfig;
import unnamed.FileUtilConfig;
import unnamed.FileUtils;
import unnamed.ImageUtil;
import unnamed.LogUtils;
import unnamed.NoticeChecker;
import com.e104.UserProxy;
import unnamed.ResumeDialogHelper;
import unnamed.StringUtils;
import unnamed.TraceManager;

/**
 * 會員首頁Fragment
 */
@Deprecated
public class MemberFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shows logout text when logged in and login text otherwise; its click handler checks the
     * login state again rather than trusting this text.
     */
    private TextView loginView;
    private ImageView avatarView;
    /**
     * Visible only while logged in, set by updateLoginState and by a successful summary load, so
     * the photo chooser is reachable only from a logged-in screen.
     */
    private ImageView photoEditView;
    /**
     * Hidden as each summary load starts and shown again after a failed or rejected load, so it is
     * the manual retry path.
     */
    private TextView reloadView;
    private TextView usernameView;
    private TextView editResumeView;
    private TextView createResumeView;
    private TextView resumeStatusView;
    private TextView appliedJobsView;
    private TextView sealCompanyView;
    private TextView notifySwitchView;
    private TextView aboutView;
    private TextView recommendAppView;
    private TextView adView;

    /**
     * One-time hint image; setupSlideTip decides its visibility from a stored flag.
     */
    private ImageView slideTipView;
    private SharedPreferences preferences;

    /**
     * Stays null until the first "doSearch" result with an empty error number; while it is null
     * and the user is logged in, updateLoginState starts a load.
     */
    private NewResumeSummary resumeSummary;
    /**
     * Copied from resumeSummary's resume list on each successful load and passed whole to the
     * status switch screen.
     */
    private ArrayList<ResumeListItem> resumeItems = new ArrayList<>();
    /**
     * Written by SummaryTask on its background thread and read in handleResult on the main thread;
     * left null when the avatar fetch fails, which shows the default portrait.
     */
    private Drawable avatar;
    /**
     * Created in initListeners; every guarded menu click reads it, so initListeners must run
     * before any click.
     */
    private NoticeChecker permissionChecker;

    /**
     * Built in initListeners from a format string and ApiConfig's protocol and host; SummaryTask
     * appends the query string to it.
     */
    private String searchUrl;

    //照相
    private AlertDialog dialog;
    /**
     * Set by openCamera to the capture target and read by handlePickResult, which always clears it
     * afterwards, so a stale capture is never reused.
     */
    private Uri photoUri;
    /**
     * Path of the local image to decode, written by copyContentToFile or handleFileUri and read by
     * loadRotatedPicture; a null value makes messageHandler show a toast instead.
     */
    private String filePath = "";
    /**
     * Size text from the content query, or "Unknown" when the provider reports no size;
     * loadContentImage copies the file only when the value is not "Unknown".
     */
    private String fileSize = null;

    //讀取照片
    private int pendingSource = 0;
    /**
     * Name from the last successful content query; it keeps its old value when a query returns no
     * row, and while it is empty no copy is made and no message is sent.
     */
    private String displayName = "";

    private int pendingCount = 0;
    private boolean permissionRequested = false;

    /**
     * Requested together under code 200 for the camera choice; both must be granted before
     * openCamera runs.
     */
    private static final String[] cameraPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Requested under code 100 for the gallery choice, which needs storage alone.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public MemberFragment() {
    }

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * initViews must run before initListeners, since the listeners are attached to the view fields
     * it fills.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
    }

    /**
     * isVisible() is false for a hidden fragment, so a hidden tab skips the refresh here and
     * onHiddenChanged refreshes it once it is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            updateLoginState();
        }
    }

    /**
     * Stops the trace started in updateLoginState only while visible; when hidden, onHiddenChanged
     * has already stopped it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVisible()) {
            TraceManager.getInstance().stopTrace();
        }
    }

    /**
     * Refreshes the header on each show: starts the trace that onPause or onHiddenChanged stops,
     * loads the summary once per login, sets the login-dependent texts and logs the screen view.
     */
    private void updateLoginState() {
        TraceManager traceManager = TraceManager.getInstance();
        traceManager.createTrace("member_trace");
        // Loads only while resumeSummary is null, so returning to the tab does not refetch; later
        // reloads come from the reload row, the retry dialogs or activity results.
        if (MainApp.getInstance().isLogin() && resumeSummary == null) {
            showLoading(R.string.progress_touserinfo);
            loadResumeSummary();
        }

        if (MainApp.getInstance().isLogin()) {
            loginView.setText(R.string.text_logout);
            usernameView.setText(MainApp.getInstance().currentUser.getName());
            photoEditView.setVisibility(View.VISIBLE);
            // The avatar cached in MainApp by an earlier SummaryTask is reused here, so the
            // portrait shows before any new load finishes.
            if (MainApp.getInstance().avatarDrawable != null) {
                avatarView.setImageDrawable(MainApp.getInstance().avatarDrawable);
            }
        } else {
            loginView.setText(R.string.text_login);
            usernameView.setText(R.string.text_guest);
            photoEditView.setVisibility(View.GONE);
        }

        // Runs on every refresh, so the preference is read again and the tip stays hidden once
        // dismissed.
        setupSlideTip();
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_screen_name_member);
    }

    /**
     * Shown and hidden states mirror onResume and onPause for fragments toggled by show and hide
     * instead of being paused.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            TraceManager traceManager = TraceManager.getInstance();
            traceManager.stopTrace();
        } else {
            updateLoginState();
        }
    }

    /**
     * Binds every view field from the inflated layout; the other methods assume these are
     * non-null.
     */
    @Override
    protected void initViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.portrait);
        photoEditView = (ImageView) view.findViewById(R.id.editBtn);
        reloadView = (TextView) view.findViewById(R.id.menu_reload);
        usernameView = (TextView) view.findViewById(R.id.menberName);
        editResumeView = (TextView) view.findViewById(R.id.editResumeBtn);
        createResumeView = (TextView) view.findViewById(R.id.createResumeBtn);
        resumeStatusView = (TextView) view.findViewById(R.id.resumeSetting);
        appliedJobsView = (TextView) view.findViewById(R.id.applyedJobBtn);
        sealCompanyView = (TextView) view.findViewById(R.id.blockCom);
        notifySwitchView = (TextView) view.findViewById(R.id.notifySetting);
        aboutView = (TextView) view.findViewById(R.id.aboutTv);
        recommendAppView = (TextView) view.findViewById(R.id.loveApp);
        adView = (TextView) view.findViewById(R.id.adBtn);
        loginView = (TextView) view.findViewById(R.id.logoutText);
        slideTipView = (ImageView) view.findViewById(R.id.slideTip);
    }

    /**
     * Builds the permission checker and search URL first, since the click handlers and SummaryTask
     * read both.
     */
    @Override
    protected void initListeners() {
        // A NoticeChecker bound to the host activity; the guarded rows call it with 7 and show
        // showAlert's message when it returns false.
        permissionChecker = new NoticeChecker(getActivity());
        searchUrl = String.format(getString(R.string.mobilesc), ApiConfig.protocol + ApiConfig.host);

        // Manual retry: unlike updateLoginState it reloads even when a summary is already held.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.sendEvent("act_reload", "member");
                showLoading(R.string.progress_touserinfo);
                loadResumeSummary();
            }
        });

        // Opens the personal-info editor for the first resume; a result of RESULT_OK under code
        // 100 reloads the summary.
        editResumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_edit_personal_info, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    // Short-circuit order matters: isLoggedIn shows the login prompt and returns
                    // false when logged out, so the confirm dialog helper runs only for logged-in
                    // users, and the editor opens only when it returns false.
                    if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity())) {
                        // While no summary has loaded, the tap does nothing, not even a message.
                        if (resumeSummary != null) {
                            if (resumeSummary.getRESUME_LIST() != null && resumeSummary.getRESUME_LIST().size() > 0) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditPersonalInfoActivity.class);
                                intent.putExtra("title", getString(R.string.personal));
                                // Only the first resume's version number is sent, matching the
                                // delete and upload paths.
                                intent.putExtra("versionNo", resumeSummary.getRESUME_LIST().get(0).getVERSION_NO());
                                startActivityForResult(intent, 100);
                            } else {
                                showMessageDialogByText("", "請先新增履歷表後再做編輯。", R.string.action_confirm, null, -1, null);
                            }
                        }
                    }
                } else {
                    showAlert();
                }
            }
        });

        // Needs login and the confirm dialog helper returning false, but not the resume dialog
        // check the other resume rows add.
        createResumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_new_resume, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity())) {
                        startActivity(new Intent(getActivity(), NewResumeActivity.class));
                    }
                } else {
                    showAlert();
                }

            }
        });

        // Default handler; each successful summary load replaces it with one chosen from the
        // exclusion message.
        sealCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_seal_company, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity()) && !ResumeDialogHelper.showResumeDialog(getActivity())) {
                        startActivity(new Intent(getActivity(), SealCompanyListActivity.class));
                    }
                } else {
                    showAlert();
                }
            }
        });

        // Chooses the reply from the loaded resumes before opening the visibility switch screen.
        resumeStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_resume_visiblity, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity()) && !ResumeDialogHelper.showResumeDialog(getActivity())) {
                        // Counts resumes whose SWITCH is not "0", splitting TYPE "3" into the
                        // advanced count. Example: items (SWITCH 1, TYPE 1), (SWITCH 0, TYPE 1)
                        // and (SWITCH 1, TYPE 3) give active 1 and advanced 1.
                        int activeResumeCount = 0;
                        int advancedResumeCount = 0;
                        for (ResumeListItem item: resumeItems) {
                            if (!item.getSWITCH().equals("0")) {
                                if (item.getTYPE().equals("3")) {
                                    advancedResumeCount++;
                                } else {
                                    activeResumeCount++;
                                }
                            }
                        }
                        // Active resumes win over advanced ones, so the example above opens the
                        // switch screen; only advanced resumes show the advanced notice, and none
                        // at all shows the incomplete-resume notice.
                        if (activeResumeCount > 0) {
                            Intent intent = new Intent();
                            intent.setClass(context, NewResumeStatusSwitchActivity.class);
                            intent.putExtra("setting1", resumeSummary.getINSURANCE());
                            intent.putExtra("setting2", resumeSummary.getMARKETING());
                            intent.putExtra("setting3", resumeSummary.getMORTICIAN());
                            intent.putParcelableArrayListExtra("resumeListItem", resumeItems);
                            startActivityForResult(intent, 100);
                        } else if (advancedResumeCount > 0) {
                            showMessageDialogByText("", "高階履歷：僅提供範例獵才顧問中心搜尋", R.string.action_confirm, null, -1, null);
                        } else {
                            showMessageDialogByText("", "您的履歷尚未編輯完成，請填寫工作經歷和學歷資料，才可開放履歷給求才公司搜尋。", R.string.action_confirm, null, -1, null);
                        }
                    }
                } else {
                    showAlert();
                }

            }
        });

        appliedJobsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_applied_list, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity()) && !ResumeDialogHelper.showResumeDialog(getActivity())) {
                        startActivity(new Intent(getActivity(), AppliedJobListTabActivity.class));
                    }
                } else {
                    showAlert();
                }
            }
        });

        // Needs login and the confirm dialog helper returning false, but not the checker with 7.
        notifySwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_notify_setting, R.string.ga_action_location_member);
                if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity())) {
                    startActivity(new Intent(getActivity(), NotifySwitchActivity.class));
                }
            }
        });

        // Opens AboutActivity with no login or permission check.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_about_us, R.string.ga_action_location_member);
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });

        // Opens AdActivity with a full URL and title taken from resources, choosing the alternate
        // URL resource when ApiConfig.host matches the configured host string.
        aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_about, R.string.ga_action_location_member);
                Intent intent = new Intent(getActivity(), AdActivity.class);

                String adUrl = null;
                if (ApiConfig.host.equals("m.dev.example")) {
                    adUrl = getResources().getString(R.string.mm_ad_uat);
                } else {
                    adUrl = getResources().getString(R.string.mm_ad);
                }
                intent.putExtra("myAdFullUrl", adUrl);
                intent.putExtra("myAdTitle", getString(R.string.member_menu_about));
                startActivity(intent);
            }
        });

        recommendAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_love_app, R.string.ga_action_location_member);
                startActivity(new Intent(getActivity(), RecommendAppListActivity.class));
            }
        });

        // Logged in, asks for confirmation before logging out; logged out, shows the login notice
        // dialog.
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApp.getInstance().isLogin()) {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_logout, R.string.ga_action_location_member);
                    showMessageDialogByRes(R.string.title_activity_logout, R.string.message_button_logout, R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After logout it resets MainApp.uidKey to "u_uid" before restarting
                            // the main activity, so later requests put the device id under that
                            // key.
                            MainApp.getInstance().logout(context);
                            Toast.makeText(getContext(), R.string.message_logout, Toast.LENGTH_SHORT).show();
                            GoogleAnalyticsTracker.getInstance().sendEvent("act_logout_real", "member");
                            MainApp.getInstance().uidKey = "u_uid";
                            MainApp.getInstance().restartMainActivity(context);
                        }
                    }, R.string.cancel, null);
                } else {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_login, R.string.ga_action_location_member);
                    MainApp.getInstance().showNoticeDialog(getActivity());
                }
            }
        });

        // No isLoggedIn check here, since this button is visible only while logged in.
        photoEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_edit_photo, R.string.ga_action_location_member);
                if (permissionChecker.isNoticeEnabled(7)) {
                    if (!ResumeDialogHelper.showConfirmDialog(getActivity())) {
                        showPhotoChooser();
                    }
                } else {
                    showAlert();
                }
            }
        });
    }

    /**
     * Not a pure query: when logged out it also opens the login notice dialog, so callers place it
     * first in their && chains to avoid stacking other dialogs on top.
     */
    private boolean isLoggedIn() {
        if (MainApp.getInstance().isLogin()) {
            return true;
        }
        MainApp.getInstance().showNoticeDialog(getActivity());
        return false;
    }

    /**
     * The click writes true under "showSlideTip", and a stored true hides the tip; by default the
     * tip shows.
     */
    private void setupSlideTip() {
        // Uses the private "M104" preference file, so the dismissal outlives this fragment.
        preferences = context.getSharedPreferences("M104", Context.MODE_PRIVATE);
        slideTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("showSlideTip", true);
                editor.commit();
            }
        });

        // Reads the flag on each call, which updateLoginState makes on every show.
        if (preferences.getBoolean("showSlideTip", false)) {
            slideTipView.setVisibility(View.GONE);
        } else {
            slideTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 開啟相機
     */
    private void openCamera() {
        // Cleared first so a failed launch leaves no earlier capture URI for handlePickResult.
        photoUri = null;

        // FileUtils is set up with the "M104" folder name just before the camera helper runs.
        FileUtils.init(
                new FileUtilConfig.Builder(getActivity())
                        .setFolderName("M104")
                        .build()
        );
        // The helper returns the URI the camera will write to and starts the capture under request
        // 200; the provider authority is built from the two given parts.
        photoUri = OpenCameraHelper.openCamera(
                this,
                OpenCameraHelper.CameraActionType.TAKE_PICTURE,
                StringUtils.joinNonEmpty(new String[] {
                        "com.m104",
                        ".provider"
                }),
                200
        );
    }

    /**
     * 開啟相簿
     */
    private void openGallery() {
        // A chooser over ACTION_PICK for any image type; its result comes back under request 300
        // and goes to handleImageUri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "選擇檔案"), 300);
    }

    /**
     * 請求權限後的回傳結果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes match onClick: 100 for the gallery and storage only, 200 for the camera
        // with both. Both branches read pendingSource, so the source the user picked still opens
        // after the grant.
        switch (requestCode) {
            case 100: {
                // Permission state comes from MainApp's checks, not from grantResults.
                if (MainApp.getInstance().hasStoragePermission()) {
                    switch (pendingSource) {
                        case 1:
                            openCamera();
                            break;
                        case 2:
                            openGallery();
                            break;
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.message_storage_permission), Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 200: {
                // Both permissions are needed for a code 200 request; a toast is shown for each
                // one still missing.
                if (MainApp.getInstance().hasStoragePermission() && MainApp.getInstance().hasCameraPermission()) {
                    switch (pendingSource) {
                        case 1:
                            openCamera();
                            break;
                        case 2:
                            openGallery();
                            break;
                    }
                } else {
                    if (!MainApp.getInstance().hasStoragePermission()) {
                        Toast.makeText(getContext(), getString(R.string.message_storage_permission), Toast.LENGTH_SHORT).show();
                    }

                    if (!MainApp.getInstance().hasCameraPermission()) {
                        Toast.makeText(getContext(), getString(R.string.message_camera_permission), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }
        }
    }

    /**
     * Starts a "doSearch" SummaryTask. The shared params map is not cleared, so keys left by
     * earlier requests, such as id_ck or version_no, go with it.
     */
    public void loadResumeSummary() {
        // The reload row hides while the request is running; a failure in handleResult shows it
        // again.
        reloadView.setVisibility(View.GONE);

        params.put("id_ck_n", MainApp.getInstance().getMemberInfo().getIdCK_N());
        params.put("id_ck_n", MainApp.getInstance().getMemberInfo().getIdCK_N());
        // The device id is stored under the key held in MainApp.uidKey, which logout resets.
        params.put(MainApp.getInstance().uidKey, MainApp.getInstance().deviceId);
        params.put("device_id", MainApp.getInstance().deviceId);
        params.put("device_type", "1");
        params.put("app_version", MainApp.getInstance().appVersion);

        // taskName selects the branch in both runRequest and handleResult.
        params.put("taskName", "doSearch");
        SummaryTask task = new SummaryTask();
        task.execute(params);
    }

    /**
     * Builds a full-screen transparent dialog with camera, gallery, delete and cancel rows; the
     * first three route to this fragment's onClick.
     */
    private void showPhotoChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setCancelable(true);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo_chooser, null);
        ((TextView) view.findViewById(R.id.item_camera)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.item_local)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.item_delete)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.item_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The shown dialog is kept in the dialog field so the cancel row and onClick can dismiss
        // it.
        dialog = builder.show();
        dialog.show();
        // A fully transparent background, sized to match the parent in both directions, lets the
        // inflated layout draw its own backdrop.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        // The content view is set after show(), replacing what the builder showed.
        dialog.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_camera:
                permissionRequested = true;
                pendingSource = 1;
                // With permissions already granted the camera opens at once; otherwise it opens
                // from the permission callback.
                if (MainApp.getInstance().hasStoragePermission() && MainApp.getInstance().hasCameraPermission()) {
                    openCamera();
                } else {
                    requestPermissions(cameraPermissions, 200);
                }
                break;
            case R.id.item_local:
                permissionRequested = true;
                pendingSource = 2;
                // The gallery needs storage permission only.
                if (MainApp.getInstance().hasStoragePermission()) {
                    openGallery();
                } else {
                    requestPermissions(storagePermissions, 100);
                }
                break;
            case R.id.item_delete:
                // Confirms before deleting. The confirm handler fills the shared params map with
                // the "delete" task, ids and device fields, then starts a SummaryTask.
                showMessageDialogByText("", getResources().getString(R.string.message_del_resume_portrait), R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        params.put("taskName", "delete");
                        params.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
                        params.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
                        params.put(MainApp.getInstance().uidKey, MainApp.getInstance().deviceId);
                        params.put("device_id", MainApp.getInstance().deviceId);
                        params.put("device_type", "1");
                        params.put("app_version", MainApp.getInstance().appVersion);
                        // The first resume's version number is added only when a summary with a
                        // non-empty list is held; otherwise any value from an earlier call stays.
                        if (resumeSummary != null && resumeSummary.getRESUME_LIST() != null && resumeSummary.getRESUME_LIST().size() > 0) {
                            params.put("version_no", resumeSummary.getRESUME_LIST().get(0).getVERSION_NO());
                        }
                        showLoading(R.string.progress_touserinfo);
                        SummaryTask task = new SummaryTask();
                        task.execute(params);
                    }
                }, R.string.cancel, null);

                break;
        }
        // Runs for every row, including delete, so the chooser closes before the confirm dialog is
        // answered.
        dialog.dismiss();
    }

    /**
     * Request codes: 100 from the editor screens reloads on RESULT_OK, 200 is the camera, 300 the
     * gallery picker, and 400 the picture editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 編輯基本資料
            case 100:
                // Both the personal-info editor and the status switch screen use 100, and either
                // one reloads the summary on success.
                if (resultCode == Activity.RESULT_OK) {
                    loadResumeSummary();
                }
                break;

            // 拍照返回
            case 200:
                // Camera results go to handlePickResult even when data is null, since the image is
                // read from photoUri first.
                if (resultCode == Activity.RESULT_OK) {
                    handlePickResult(data);
                }
                break;

            // 讀取圖片返回
            case 300:
                // Gallery results need a non-null intent, whose data URI names the picked image.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleImageUri(data.getData());
                }
                break;

            // 上傳圖片結果返回
            case 400:
                // editBitmap is freed as soon as the editor returns, whatever the result; every
                // path to code 400 sets it first.
                MainApp.getInstance().editBitmap.recycle();
                MainApp.getInstance().editBitmap = null;
                System.gc();
                // A successful upload is reported by the editor through the "success" extra, and
                // only then is the summary reloaded.
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("success", false)) {
                    // Passes the editor's result up to the host activity before the reload starts.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    params.put("taskName", "doSearch");
                    params.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
                    params.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
                    params.put(MainApp.getInstance().uidKey, MainApp.getInstance().deviceId);
                    params.put("device_id", MainApp.getInstance().deviceId);
                    params.put("device_type", "1");
                    params.put("app_version", MainApp.getInstance().appVersion);
                    // Sends the first resume's version number, as the delete path does, when a
                    // resume is loaded.
                    if (resumeSummary != null && resumeSummary.getRESUME_LIST() != null && resumeSummary.getRESUME_LIST().size() > 0) {
                        params.put("version_no", resumeSummary.getRESUME_LIST().get(0).getVERSION_NO());
                    }
                    showLoading(R.string.progress_touserinfo);
                    SummaryTask task = new SummaryTask();
                    task.execute(params);
                }
                break;
        }
    }

    /**
     * Created on the main thread, so messages sent from loadContentImage's worker and from
     * handleFileUri are handled on the main thread, where Toasts, dialogs and activity starts can
     * run.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends the loading indicator first, whichever code it carries.
            stopLoading();
            switch (msg.arg1) {
                case 0: {// content
                    // Code 0 comes from a content URI copy and code 1 from a file URI; in both,
                    // filePath null means the copy gave no usable path.
                    if (filePath != null) {
                        LogUtils.error("TYPE_CONTENT", filePath);
                        handlePickedFile(true);
                    } else {
                        Toast.makeText(getContext(), "檔案無法取得", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case 1: {// file
                    if (filePath != null) {
                        LogUtils.error("TYPE_FILE", filePath);
                        handlePickedFile(false);
                    } else {
                        Toast.makeText(getContext(), "檔案無法取得", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                // Code 2 is sent when the provider gave no size for the picked content.
                case 2: {
                    showMessageDialogByText("", getString(R.string.action_open_file_error), R.string.action_confirm, null, -1, null);
                }
                break;
                // Code 3 shows the upload error message.
                case 3: {
                    showMessageDialogByText("", getString(R.string.action_upload_error), R.string.action_confirm, null, -1, null);
                }
                break;
            }
        }
    };

    /**
     * Decodes a file or content URI, rotates it and hands it to PictureEditActivity through
     * MainApp.editBitmap. Any failure, such as an undecodable file making bmp null, throws to the
     * caller. handlePickResult then tries the intent's own URI.
     */
    private void loadScaledPicture(Uri uri, int degrees) throws Exception {
        // The stream is decoded at half size per side by inSampleSize 2, then scaled to half
        // again. Example: 4000×3000 decodes near 2000×1500 and scales to 1000×750.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, options);

        // 縮小圖片
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, false);
        // The larger decode is freed as soon as the scaled copy exists.
        bmp.recycle();
        inputStream.close();

        // 修正圖片方向
        if (degrees == -1) {
            // degrees -1 means the caller had no angle, so it is read from the image's EXIF data
            // through a second stream.
            InputStream exifStream = context.getContentResolver().openInputStream(uri);
            ExifInterface ei = new ExifInterface(exifStream);
            exifStream.close();
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // EXIF values other than 90, 180 and 270 leave 0.
            degrees = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;

            // A landscape image with no EXIF rotation is turned upright. Example: the 1000×750
            // bitmap above gets 90 and reaches the editor as 750×1000.
            if (degrees == 0 && scaledBmp.getWidth() > scaledBmp.getHeight()) {
                degrees = 90;
            }
        }

        // Rotates about the center; createBitmap sizes the output to the rotated bounds.
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees,
                (float) scaledBmp.getWidth() / 2,
                (float) scaledBmp.getHeight() / 2);
        // The rotated bitmap is kept in MainApp for the editor, and case 400 of onActivityResult
        // frees it.
        MainApp.getInstance().editBitmap = Bitmap.createBitmap(scaledBmp,
                0, 0,
                scaledBmp.getWidth(),
                scaledBmp.getHeight(),
                matrix,
                true);
        Intent intent = new Intent();
        intent.setClass(context, PictureEditActivity.class);
        startActivityForResult(intent, 400);

        // The scaled source is freed after the editor launch has been requested.
        scaledBmp.recycle();
    }

    /**
     * 處理相機回傳的圖片
     */
    private void handlePickResult(final Intent intent) {
        // Tries the camera output in photoUri first, then, if that fails, a path found by querying
        // the URI carried by the returned intent.
        String sourcePath = "";
        // -1 asks loadScaledPicture to read EXIF; an "orientation" column found by the fallback
        // query overrides it.
        int degrees = -1;
        boolean returnFlag = false;
        try {
            // With no capture URI, decoding moves straight to the fallback.
            if (photoUri != null) {
                loadScaledPicture(photoUri, degrees);
                returnFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* 若圖片發生問題則嘗試以下方法轉換 */
        if (!returnFlag && intent != null) {
            // Any failure in the fallback, such as a null cursor or a missing segment, is caught
            // here and ends as the toast below.
            try {
                if (intent.toString().indexOf("com.google.android.apps.photos.contentprovider") != -1) {
                    String[] allPath = intent.toString().split("content://");
                    String realPath = allPath[2].substring(0, allPath[2].indexOf("ACTUAL") - 1);
                    Uri photo = Uri.parse("content://" + realPath);
                    Cursor cursor = getActivity().getContentResolver().query(photo, null, null, null, null);
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // The "_data" column gives the file path and "orientation" gives the
                        // rotation in degrees, when the provider has them.
                        if (cursor.getColumnName(i).equals("_data"))
                            sourcePath = cursor.getString(i);
                        if (cursor.getColumnName(i).equals("orientation")) {
                            String orientation = cursor.getString(i);
                            if (orientation != null && !"".equals(orientation)) {
                                degrees = Integer.parseInt(orientation);
                            }
                        }
                    }
                } else if ("".length() == 0) {
                    // Otherwise the intent's own data URI is queried for the same two columns.
                    Uri photo = intent == null ? null : intent.getData();
                    Cursor cursor = getActivity().getContentResolver().query(photo, null, null, null, null);
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        if (cursor.getColumnName(i).equals("_data"))
                            sourcePath = cursor.getString(i);
                        if (cursor.getColumnName(i).equals("orientation")) {
                            String orientation = cursor.getString(i);
                            if (orientation != null && !"".equals(orientation)) {
                                degrees = Integer.parseInt(orientation);
                            }
                        }
                    }
                }
                // Only a found path is decoded; loadScaledPicture reads EXIF only when no
                // orientation was found.
                if (!TextUtils.isEmpty(sourcePath)) {
                    photoUri = Uri.fromFile(new File(sourcePath));
                    loadScaledPicture(photoUri, degrees);
                    returnFlag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /* Showing a Toast */
        if (!returnFlag) {
            /* Cannot open the selected image */
            Toast.makeText(getContext(), R.string.open_image_failed, Toast.LENGTH_SHORT).show();
        }
        // Cleared on every path so the next capture starts clean.
        photoUri = null;
    }

    /**
     * Content URIs are copied off the main thread first; file URIs are copied in place. Other
     * schemes are ignored and show nothing.
     */
    public void handleImageUri(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            loadContentImage(uri);
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            handleFileUri(uri);
        }
    }

    /**
     * 從檔案管理員取得檔案路徑
     */
    private void loadContentImage(final Uri uri) {
        // The work runs on a worker thread and reports only through messageHandler; the Bitmap
        // result is always null.
        new AsyncTask<Uri, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Uri... uris) {
                return loadInBackground(uris);
            }

            @Override
            protected void onPostExecute(Bitmap data) {
                onImageLoaded(data);
            }

            /**
             * 取得檔案名稱及大小，
             * 再複製檔案並記錄路徑
             */
            protected Bitmap loadInBackground(Uri... params) {
                // Fills displayName and fileSize from the provider before deciding anything.
                readImageMetadata(params[0]);

                // With an empty name nothing is copied and no message is sent.
                if (!"".equals(displayName)) {
                    String extension = displayName.substring(displayName.lastIndexOf(".") + 1, displayName.length());

                    // A known size leads to a copy and message 0; an unknown size leads to message
                    // 2 and the open-file error dialog.
                    if (!"Unknown".equals(fileSize)) {
                        // The copy's path, or null on failure, is stored before the message is
                        // sent, so the handler sees it.
                        filePath = copyContentToFile(params[0]);
                        Message m = new Message();
                        m.arg1 = 0;
                        messageHandler.sendMessage(m);
                    } else {
                        Message m = new Message();
                        m.arg1 = 2;
                        messageHandler.sendMessage(m);
                    }
                }
                // Always null; the outcome travels through the handler messages above.
                return null;
            }

            protected void onImageLoaded(Bitmap data) {
            }
        }.execute(uri);
    }

    /**
     * mkdir creates only the last folder, so the parent must already exist; a failed mkdir is
     * ignored here.
     */
    public static void ensureDirectory(String dir) {
        File dirFile = new File(dir);

        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
    }

    /**
     * 建立資料夾並複製檔案，回傳檔案路徑
     */
    private String copyContentToFile(Uri uri) {
        // Returns the copied file's path, or null when the descriptor cannot be opened, the target
        // falls outside the folder or any copy step throws.
        ParcelFileDescriptor parcelFileDescriptor = null;

        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            int read = 0;
            byte[] bytes = new byte[1024];

            // Copies go into a "104" folder under external storage, the same folder handleFileUri
            // uses.
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + "104";

            ensureDirectory(dirPath);

            // getName keeps only the last part of the display name. Example: "dir/a.jpg" becomes
            // a.jpg inside the 104 folder.
            String filePath = dirPath + File.separator + new File(displayName).getName();

            // The trailing separator makes the prefix check match only paths inside the folder; a
            // path that resolves elsewhere returns null.
            String dirCanonical = new File(dirPath).getCanonicalPath() + File.separator;
            if (!new File(filePath).getCanonicalPath().startsWith(dirCanonical)) {
                return null;
            }

            // The content is copied on every pick, so a new image with the name of an earlier one
            // replaces that file. The old file is deleted rather than truncated: when the picked
            // content is that file itself, the open descriptor still reads it in full.
            new File(filePath).delete();
            // The copy reads straight from the provider's descriptor, not through the URI.
            InputStream inputStream = new FileInputStream(fileDescriptor);
            OutputStream output = new FileOutputStream(filePath);


            // Copies in 1024-byte chunks until read returns no more bytes.
            while ((read = inputStream.read(bytes)) > 0) {
                output.write(bytes, 0, read);
            }
            output.flush();

            inputStream.close();
            output.close();
            parcelFileDescriptor.close();
            // The descriptor closes here and again in finally; closing an already closed
            // ParcelFileDescriptor raises no error.
            return filePath;
        } catch (FileNotFoundException e) {
            // A provider that cannot open the URI returns null without logging.
            return null;
        } catch (Exception e) {
            LogUtils.error("MemberFragment", "Failed to load image.");
            return null;
        } finally {
            // Closes the descriptor on every path, including the early returns and caught
            // failures.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.error("MemberFragment", "Error closing ParcelFile Descriptor");
                }
            }
        }
    }

    /**
     * 讀取檔案名稱及大小
     */
    public void readImageMetadata(Uri uri) {
        // A null cursor or no row leaves displayName and fileSize at their earlier values.
        Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        try {
            if (returnCursor != null) {
                if (returnCursor.moveToFirst()) {
                    displayName = returnCursor.getString(
                            returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    LogUtils.info("MemberFragment", "Display Name: " + displayName);
                    // The size is kept as text so a missing size can be marked "Unknown".
                    final int length = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    // A null SIZE column yields "Unknown", which makes loadContentImage skip the
                    // copy.
                    if (!returnCursor.isNull(length)) {
                        fileSize = returnCursor.getString(length);
                    } else {
                        fileSize = "Unknown";
                    }
                    LogUtils.info("MemberFragment", "Size: " + fileSize);
                }
            }
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
    }

    /*
     * 複製圖片到自訂目錄
     */
    private void copyFile(File src, File dst) throws IOException {
        // Overwrites dst if it exists, copying in 1024-byte chunks.
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * 從檔案管理員取得檔案名稱後，copy檔案到指定資料夾
     */
    private void handleFileUri(Uri uri) {
        // filePath starts as the picked file's own path and becomes the copy's path only when a
        // copy succeeds.
        filePath = uri.getPath();

        String dirPath = Environment.getExternalStorageDirectory() + File.separator + "104";
        ensureDirectory(dirPath);

        // The name after the last slash. Example: path /sdcard/DCIM/a.jpg gives a.jpg.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        String desAddr = Environment.getExternalStorageDirectory() + File.separator + "104" + File.separator + fileName;
        // An existing file of that name in the 104 folder is not overwritten, and decoding then
        // uses the original path; a failed copy also keeps the original path.
        if (!(new File(desAddr)).exists()) {
            try {
                copyFile(new File(filePath), new File(desAddr));
                filePath = desAddr;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Code 1 is sent whatever happened above, so the handler decodes whichever path filePath
        // holds.
        Message m = new Message();
        m.arg1 = 1;
        messageHandler.sendMessage(m);
    }

    /**
     * 權限未開啟時的提示
     */
    private void showAlert() {
        // The reply when the checker with 7 returns false.
        showMessageDialogByText("", getString(R.string.member_menu_no_permission), R.string.action_confirm, null, -1, null);
    }

    /**
     * 照片剪裁通知
     */
    private void handlePickedFile(boolean isContent) {
        // Shrinks the picked file to half on each side, applies its EXIF rotation and opens the
        // editor. A file that cannot be opened or read, or that does not decode as an image, shows
        // a toast instead.
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());

        // Both the content and file paths end here, with filePath already set.
        loadRotatedPicture(isContent);
    }

    /**
     * Decodes filePath at inSampleSize 2 with no further scaling and rotates by the EXIF angle
     * alone; landscape images without EXIF rotation stay as they are. Example: 4000×3000 reaches
     * the editor near 2000×1500.
     */
    private void loadRotatedPicture(boolean isContent) {
        try {
            // EXIF is read from the path; values other than 90, 180 and 270 leave 0.
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270;

            Bitmap bmp = null;
            // A missing file throws FileNotFoundException, caught below with the same toast.
            InputStream inputStream = new FileInputStream(new File(filePath));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 縮小為1/2
            options.inSampleSize = 2;
            // Example: a 4000×3000 image decodes near 2000×1500.
            bmp = BitmapFactory.decodeStream(inputStream, null, options);
            // A file that does not decode as an image gives null here and ends with the toast,
            // without opening the editor.
            if (bmp == null) {
                inputStream.close();
                Toast.makeText(getContext(), R.string.open_image_failed, Toast.LENGTH_SHORT).show();
                return;
            }

            Matrix matrix = new Matrix();
            // The pivot is the bottom-right corner, but createBitmap moves the rotated bounds back
            // to the origin, so the output matches a center rotation.
            matrix.setRotate(degree, bmp.getWidth(), bmp.getHeight());

            // Kept in MainApp for the editor; case 400 of onActivityResult frees it.
            MainApp.getInstance().editBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            inputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.open_image_failed, Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.open_image_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The editor opens only after a successful decode, since each failure above returns first.
        Intent intent = new Intent();
        intent.setClass(context, PictureEditActivity.class);
        startActivityForResult(intent, 400);
    }

    /**
     * 載入履歷主檔資料及刪除照片
     */
    class SummaryTask extends AsyncTask<Map<String, String>, Void, Boolean> {

        /**
         * Filled only by a "doSearch" run; handleResult reads it only on that branch.
         */
        private com.e104.Result<NewResumeSummary> result;
        private ActionResult actionResult;
        /**
         * The task's own copy of the map, so the branch that handleResult takes is fixed by the
         * taskName that runRequest cloned.
         */
        private Map<String, String> params = new HashMap<>();

        /**
         * Runs off the main thread; the view updates wait for onPostExecute.
         */
        @Override
        protected Boolean doInBackground(Map<String, String>... maps) {
            return runRequest(maps);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            handleResult(success);
        }

        /**
         * Returns false only when the summary fetch or the delete call throws; an avatar failure
         * alone still returns true.
         */
        protected Boolean runRequest(Map<String, String>... maps) {
            boolean bResult = true;
            // maps[0] must be a HashMap, since the cast runs outside the try; the copy keeps later
            // edits to the shared map from changing this task.
            params = (Map<String, String>) ((HashMap<String, String>) maps[0]).clone();
            try {
                if (params.get("taskName").equals("doSearch")) {

                    // The avatar URL is built from searchUrl and the passed map: id_ck, the uidKey
                    // value under its own name and again as device_id, device_type, the current
                    // app version, then MainApp's id_ck_n suffix.
                    URL url = new URL(searchUrl + "?id_ck=" + maps[0].get("id_ck") + "&" +
                            MainApp.getInstance().uidKey + "=" + maps[0].get(MainApp.getInstance().uidKey) + "&" +
                            "device_id" + "=" + maps[0].get(MainApp.getInstance().uidKey) + "&" +
                            "device_type" + "=" + maps[0].get("device_type") + "&" +
                            "app_version" + "=" + MainApp.getInstance().appVersion +
                            MainApp.getInstance().getIdCkNParam());

                    // A failed avatar fetch is caught here so the summary fetch still runs; the
                    // cached avatar changes only when the fetch returns.
                    try {
                        avatar = ImageUtil.loadBase64Drawable(getContext(), url);
                        MainApp.getInstance().avatarDrawable = avatar;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The summary is fetched with the original map, not the clone.
                    result = UserProxy.getInstance().fetchNewResumeSummary(maps[0]);
                } else if (params.get("taskName").equals("delete")) {
                    // The delete request uses the cloned map, including any version_no.
                    actionResult = UserProxy.getInstance().deleteResumePic(params);
                }
            } catch (Exception e) {
                // Any failure in either request marks the task failed, which leads to the retry
                // dialog.
                System.out.println("e: " + e.toString());
                bResult = false;
            }
            return bResult;
        }

        /**
         * Runs on the main thread; each branch updates views and stopLoading closes the indicator
         * at the end.
         */
        protected void handleResult(Boolean success) {
            // An unknown taskName matches neither branch, and only stopLoading runs.
            if (params.get("taskName").equals("doSearch")) {
                // 載入履歷成功
                if (success) {
                    // An empty error number marks success; any other value shows the server's
                    // message and the reload row.
                    if (result.getErrorNo().length() == 0) {
                        resumeSummary = result.getList();
                        // The resume list is cast to ArrayList because the status switch screen
                        // takes it as a parcelable array list.
                        resumeItems =  (ArrayList<ResumeListItem>)resumeSummary.getRESUME_LIST();
                        // A null avatar means the fetch failed or returned nothing, so the default
                        // portrait is shown.
                        if (avatar != null) {
                            avatarView.setImageDrawable(avatar);
                        } else {
                            avatarView.setImageResource(R.drawable.portrait);
                        }

                        usernameView.setText(resumeSummary.getUSERNAME());
                        photoEditView.setVisibility(View.VISIBLE);

                        // A non-empty exclusion message turns the blocked-company row into a
                        // message dialog; otherwise the row opens the company list as before.
                        if (resumeSummary.getEXCLUDE_COM_LIST_MSG() != null && resumeSummary.getEXCLUDE_COM_LIST_MSG().length() > 0) {
                            sealCompanyView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_seal_company, R.string.ga_action_location_member);
                                    if (permissionChecker.isNoticeEnabled(7)) {
                                        if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity()) && !ResumeDialogHelper.showResumeDialog(getActivity())) {
                                            showMessageDialogByText("", resumeSummary.getEXCLUDE_COM_LIST_MSG(), R.string.action_confirm, null, -1, null);
                                        }
                                    } else {
                                        showAlert();
                                    }
                                }
                            });
                        } else {
                            sealCompanyView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_member_seal_company, R.string.ga_action_location_member);
                                    if (permissionChecker.isNoticeEnabled(7)) {
                                        if (isLoggedIn() && !ResumeDialogHelper.showConfirmDialog(getActivity()) && !ResumeDialogHelper.showResumeDialog(getActivity())) {
                                            startActivity(new Intent(getContext(), SealCompanyListActivity.class));
                                        }
                                    } else {
                                        showAlert();
                                    }
                                }
                            });
                        }

                        if (resumeSummary.getRESUME_LIST().size() > 0) {
                        }
                    } else {
                        // The server rejected the request: its message is shown and the reload row
                        // reappears.
                        showMessageDialogByText("", result.getErrorMsg(), R.string.action_confirm, null, -1, null);
                        reloadView.setVisibility(View.VISIBLE);
                    }
                } else { // 載入履歷失敗
                    // A thrown failure offers a retry that runs loadResumeSummary again with the
                    // loading indicator.
                    showMessageDialogByRes(R.string.title_loading_fail, R.string.message_loading_fail, R.string.action_reload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading(R.string.progress_touserinfo);
                            loadResumeSummary();
                        }
                    }, -1, null);
                    reloadView.setVisibility(View.VISIBLE);
                }
            } else if (params.get("taskName").equals("delete")) {
                // The delete reply is shown, and the cached and shown avatars are cleared so later
                // updateLoginState calls keep the default portrait.
                if (success) {
                    showMessageDialogByText("", actionResult.getMSG(), R.string.ok, null, -1, null);

                    // Clearing MainApp's cache stops updateLoginState from showing the deleted
                    // photo again.
                    MainApp.getInstance().avatarDrawable = null;
                    avatarView.setImageResource(R.drawable.default_portrait);
                } else {
                    showMessageDialogByRes(R.string.title_loading_fail, R.string.message_loading_fail, R.string.action_reload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading(R.string.progress_touserinfo);
                            loadResumeSummary();
                        }
                    }, -1, null);
                    reloadView.setVisibility(View.VISIBLE);
                }
            }

            // Closes the loading indicator shown before the task was started.
            stopLoading();
        }
    }
}
