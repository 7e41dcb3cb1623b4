/*
 * Shows the signed-in user's résumé list, head shot and account buttons, and handles choosing,
 * editing and deleting the head shot. onCreate wires the views and calls requestResumeList2, which
 * downloads the head shot on a thread and fetches the résumé summary over Retrofit;
 * applyResumeSummary then rebuilds the list rows and reveals the buttons that stayed hidden until
 * data arrived. A new head shot comes from the camera (request 300) or the gallery (400). It is
 * copied into the external "104" directory, either on an AsyncTask for content URIs or directly
 * for file URIs, and reported back through resultHandler. openPictureEditor then rotates the
 * bitmap per EXIF, parks it in MainApp.defaultBitmap and opens PictureEditActivity (500). Screens
 * opened for editing, adding or switching status (100, 600, 200) trigger a reload of the list when
 * they return RESULT_OK.
 */
package com.m104.newresume;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.apis.utils.TransformUtil;
import com.e104.entity.ObjectMessage;
import com.e104.entity.user.NewResumeSummary;
import com.e104.entity.user.ResumeListItem;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.ad.SuckAdActivity;
import com.m104.ibon.IbonPrintFormActivity;
import com.m104.seal.SealCompanyListActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.AnalyticsConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.FileProviderHelper;
import unnamed.BitmapLoader;
import unnamed.ImageUtil;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.PreferencesHelper;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.SlidingMenuController;
import unnamed.ToastUtils;
import unnamed.UpdateCheckTask;
import unnamed.UriPathResolver;
import unnamed.WebViewHolder;

public class NewResumeActivity extends BaseActivity {

    /**
     * Requested with permission code 200 from the gallery button; onRequestPermissionsResult then
     * checks only storage access before replaying the pending pick.
     */
    private static final String[] storagePermissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requested with permission code 300 from the camera button, because the camera writes its
     * photo into the external "104" directory and so needs both grants.
     */
    private static final String[] cameraPermissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Set when the account-center browser is opened and consumed by refreshIfNeeded, so that
     * coming back to this screen reloads the summary and picks up any account changes made there.
     */
    private boolean returnedFromAccountCenter;

    private ImageView sideBarButton;

    /**
     * Stays null until the first successful summary load. The buttons whose click handlers read it
     * are INVISIBLE until applyResumeSummary shows them, and invisible views receive no clicks.
     */
    private NewResumeSummary resumeSummary;
    private String resumeListUrl;
    private LayoutInflater layoutInflater;
    private LinearLayout resumeListContainer;
    private ImageView headShotView;
    private ImageView headShotEditButton;
    private TextView userNameView;
    private Button accountCenterButton;
    private Button settingsButton;
    private Button blockCompanyButton;
    private RelativeLayout addResumeLayout;
    private TextView addResumeButton;
    private RelativeLayout headShotPickerOverlay;
    private ImageView cameraButton;
    private ImageView galleryButton;
    private ImageView deleteHeadShotButton;
    private ImageView networkErrorView;
    private SharedPreferences preferences;
    private ImageView slideTipCloseButton;

    private ImageView menuButton;

    private RelativeLayout promoLayout;
    private RelativeLayout adSectionLayout;
    private RelativeLayout adEntryLayout;
    private RelativeLayout adFallbackLayout;
    private TextView adTextView;

    /**
     * Target file URI handed to the camera through EXTRA_OUTPUT. It is saved and restored with the
     * instance state, so a result arriving after the activity is recreated can still find the
     * photo. It is reset to null once the result has been handled.
     */
    private Uri cameraImageUri;
    private Drawable headShotDrawable;

    /**
     * True while a camera, gallery or other child screen is expected to return. onResume checks it
     * so the update check does not run when the user is just coming back with a result;
     * onActivityResult clears it.
     */
    private boolean awaitingActivityResult = false;
    /**
     * Filled by readFileMetadata on the AsyncTask thread and read right after on that same thread.
     * fileSize is the string "Unknown" when the provider reports no size, and that value routes
     * the pick to the missing-photo alert.
     */
    private String fileDisplayName = "";
    private String fileSize = null;
    /**
     * Remembers which button started the pick (1 camera, 2 gallery), so onRequestPermissionsResult
     * can replay the same action once the grant arrives.
     */
    private int pendingPickSource = 0;

    /**
     * Replaced with the list from each loaded summary. The settings button counts its entries, and
     * the delete dialog uses it to decide whether a version number exists.
     */
    private ArrayList<ResumeListItem> resumeListItems = new ArrayList<ResumeListItem>();

    /**
     * Path of the local image to edit. It is written by the copy methods (content copy on a
     * background thread, file copy on the caller's thread) and read by resultHandler and
     * openPictureEditor. A null value means the content copy failed.
     */
    private String filePath = "";

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main looper. Messages posted from the AsyncTask are therefore handled on the UI thread,
     * where toasts, dialogs and starting the editor are allowed.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoadingDialog();
            // arg1 codes: 0 means a content URI was copied, 1 means a file URI was processed, 2
            // means the provider gave no size, and 3 selects the size alert. Codes 0 and 1 open
            // the editor only when filePath is not null and show a toast otherwise.
            switch (msg.arg1) {
                case 0:
                    if (filePath != null) {
                        LogUtils.error("TYPE_CONTENT", filePath);
                        prepareEditPhoto(true);
                    } else {
                        Toast.makeText(NewResumeActivity.this, "檔案無法取得", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    if (filePath != null) {
                        LogUtils.error("TYPE_FILE", filePath);
                        prepareEditPhoto(false);
                    } else {
                        Toast.makeText(NewResumeActivity.this, "檔案無法取得", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    showAlertDialog("", getString(R.string.resume_error_selected_photo_404),
                            R.string.ok_btn, null, -1, null);
                    break;
                case 3:
                    showAlertDialog("", getString(R.string.resume_error_selected_photo_out_of_size),
                            R.string.ok_btn, null, -1, null);
                    break;
            }
        }


    };

    /**
     * Uses mkdir, not mkdirs, so only the last path segment is created and its parent must already
     * exist. A failure is ignored here and surfaces later when the file is opened.
     */
    public static void ensureDirectory(String path) {
        File dir = new File(path);

        if (!dir.exists()) {
            dir.mkdir();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_resume_layout);

        context = this;
        layoutInflater = LayoutInflater.from(context);

        // The formatted list URL is never called directly. requestResumeList2 appends the login
        // query string to it and uses it to fetch the head-shot image.
        resumeListUrl = String.format(getString(R.string.UrlResumeList), ApiConfig.serverUrl + ApiConfig.apiPath);

        initViews();
        initExtras();

        // mSideBarHelper is only assigned near the end of onCreate, but a click cannot arrive
        // before onCreate returns, so handleBack always finds it set.
        menuButton = (ImageView) findViewById(R.id.button_arrow_menu);
        menuButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mSideBarHelper.handleBack();
            }
        });

        promoLayout = (RelativeLayout) findViewById(R.id.Layout_promo);
        // The promo block shows only when the new-home-page preference is off.
        if (PreferencesHelper.getInstance().isNewHomePageActivity()) {
            promoLayout.setVisibility(View.GONE);
        } else {
            promoLayout.setVisibility(View.VISIBLE);
        }

        resumeListContainer = (LinearLayout) findViewById(R.id.Layout_resume_list_container);

        headShotView = (ImageView) findViewById(R.id.ImageView_head_shot);

        headShotEditButton = (ImageView) findViewById(R.id.ImageView_head_shot_edit_button);
        // Kept invisible until applyResumeSummary has loaded at least one résumé. Editing a head
        // shot before then would leave no version number to attach it to.
        headShotEditButton.setVisibility(View.INVISIBLE);

        headShotEditButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker overlay holds the camera, gallery and delete buttons. A tap on the
                // overlay's own background hides it again.
                headShotPickerOverlay.setVisibility(View.VISIBLE);
                gaUtil.sendEvent("act_cv_headshot", "resume");
            }
        });

        headShotEditButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressed-state background is swapped by hand: pressed while any event other than
                // UP or CANCEL is in progress, normal otherwise. Returning false lets the click
                // listener still receive the tap.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.new_resume_edit_photo);
                } else {
                    v.setBackgroundResource(R.drawable.new_resume_edit_photo_press);
                }
                return false;
            }
        });

        userNameView = (TextView) findViewById(R.id.TextView_user_name);

        accountCenterButton = (Button) findViewById(R.id.Button_account_center);
        accountCenterButton.setVisibility(View.INVISIBLE);

        accountCenterButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Set before the browser launch is attempted, so the summary is reloaded on the
                // next resume even if the launch throws.
                returnedFromAccountCenter = true;

                try {

                    Uri uri = Uri.parse(MainApp.accountsUrl);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } catch (Exception ex) {
                    ex.printStackTrace();

                    new ToastUtils.ToastBuilder(getApplication())
                            .setText(getString(R.string.open_external_browser_failed))
                            .setDuration(Toast.LENGTH_SHORT)
                            .build()
                            .show();
                }

            }
        });

        accountCenterButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.setting_bg);
                } else {
                    v.setBackgroundResource(R.drawable.setting_bg_press);
                }
                return false;
            }
        });

        settingsButton = (Button) findViewById(R.id.Button_settings);
        settingsButton.setVisibility(View.INVISIBLE);

        settingsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // number of searchable normal resumes
                int open03 = 0;
                // number of searchable high-level resumes (type "3")
                int open06 = 0;
                // Only résumés whose SWITCH is not "0" are counted. TYPE "3" goes to the
                // high-level count; every other type goes to the normal count.
                for (ResumeListItem resumeListItem : resumeListItems) {

                    if (!resumeListItem.getSWITCH().equals("0")) {
                        if (resumeListItem.getTYPE().equals("3")) {
                            open06++;
                        } else {
                            open03++;
                        }
                    }
                }

                System.out.println("normal: " + open03 + ", high: " + open06);


                // At least one open normal résumé opens the status-switch screen. Open high-level
                // résumés alone get an alert saying they are searchable only by a headhunting
                // service. With nothing open, the user is told to complete work history and
                // education first.
                if (open03 > 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewResumeStatusSwitchActivity.class);
                    // The three category flags and the full list go to the status-switch screen. A
                    // RESULT_OK under request 200 makes onActivityResult reload the list.
                    intent.putExtra("setting1", resumeSummary.getINSURANCE());
                    intent.putExtra("setting2", resumeSummary.getMARKETING());
                    intent.putExtra("setting3", resumeSummary.getMORTICIAN());
                    intent.putParcelableArrayListExtra("resumeListItem", resumeListItems);
                    startActivityForResult(intent, 200);
                } else if (open06 > 0) {
                    showAlertDialog("", "高階履歷：僅提供Acme獵才顧問中心搜尋", R.string.ok_btn, null, -1, null);
                } else {
                    showAlertDialog("", "您的履歷尚未編輯完成，請填寫工作經歷和學歷資料，才可開放履歷給求才公司搜尋。", R.string.ok_btn, null, -1, null);
                }

                gaUtil.sendEvent("act_cv_setting", "resume");
            }
        });

        settingsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.setting_bg);
                } else {
                    v.setBackgroundResource(R.drawable.setting_bg_press);
                }
                return false;
            }
        });

        blockCompanyButton = (Button) findViewById(R.id.Button_block_company);
        blockCompanyButton.setVisibility(View.INVISIBLE);

        blockCompanyButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.setting_bg);
                } else {
                    v.setBackgroundResource(R.drawable.setting_bg_press);
                }
                return false;
            }
        });

        addResumeLayout = (RelativeLayout) findViewById(R.id.Layout_add_resume);
        addResumeLayout.setVisibility(View.GONE);

        addResumeButton = (TextView) findViewById(R.id.Button_add_resume);

        addResumeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                gaUtil.sendEvent("act_cv_create", "resume");
            }
        });

        headShotPickerOverlay = (RelativeLayout) findViewById(R.id.new_resume_photo_selector_container);
        headShotPickerOverlay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                headShotPickerOverlay.setVisibility(View.GONE);
            }
        });

        cameraButton = (ImageView) findViewById(R.id.ImageView_take_photo);

        cameraButton.setOnClickListener(new OnClickListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onClick(View v) {
                // awaitingActivityResult is set before the permission prompt too, since the prompt
                // itself pauses and resumes the activity.
                awaitingActivityResult = true;
                pendingPickSource = 1;
                if (MainApp.getInstance().hasStoragePermission() && MainApp.getInstance().hasCameraPermission()) {
                    launchCamera();
                } else {
                    // Without both grants, the request goes out with code 300.
                    // onRequestPermissionsResult then launches the camera only if both are now
                    // granted, and toasts for each one that is still missing.
                    requestPermissions(cameraPermissions, 300);
                }
            }
        });

        cameraButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cameraButton.setBackgroundResource(R.drawable.new_resume_select_photo_press);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    cameraButton.setBackgroundResource(R.drawable.new_resume_select_photo);
                }
                return false;
            }
        });

        galleryButton = (ImageView) findViewById(R.id.ImageView_select_photo);

        galleryButton.setOnClickListener(new OnClickListener() {

            @Override
            @TargetApi(23)
            public void onClick(View v) {
                // The gallery needs only storage access, so its request uses code 200 and the
                // smaller permission set.
                awaitingActivityResult = true;
                pendingPickSource = 2;
                if (MainApp.getInstance().hasStoragePermission()) {
                    launchGalleryPicker();
                } else {
                    requestPermissions(storagePermissions, 200);
                }
            }
        });

        galleryButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    galleryButton.setBackgroundResource(R.drawable.new_resume_select_photo_press2);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    galleryButton.setBackgroundResource(R.drawable.new_resume_select_photo2);
                }
                return false;
            }
        });

        deleteHeadShotButton = (ImageView) findViewById(R.id.ImageView_delete_headShot);
        deleteHeadShotButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog listener rebuilds the login parameters and adds version_no before
                // calling requestHeadShotDelete.
                showAlertDialog("", getResources().getString(R.string.delete_photo), R.string.cancel_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        query = RequestParams.getInstance().getLoginParams();
                        if (resumeListItems != null && resumeListItems.size() > 0) {

                            // version_no comes from the first résumé of the loaded summary, or is
                            // empty when the list has no entries.
                            query.put("version_no", resumeSummary.getRESUME_LIST().get(0).getVERSION_NO());
                        } else {
                            query.put("version_no", "");
                        }
                        requestHeadShotDelete(query);
                    }
                }, R.string.trash_btn, null);
            }
        });
        deleteHeadShotButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Swaps the delete button's background between its pressed and normal
                    // resources on DOWN and UP, like the other picker buttons.
                    deleteHeadShotButton.setBackgroundResource(2131231067);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    deleteHeadShotButton.setBackgroundResource(2131231066);
                }
                return false;
            }
        });

        networkErrorView = (ImageView) findViewById(R.id.ImageView_network_error);

        preferences = getSharedPreferences("M104", MODE_PRIVATE);

        slideTipCloseButton = (ImageView) findViewById(R.id.slide_tip_close_btn);
        slideTipCloseButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                SharedPreferences.Editor editor = preferences.edit();
                // A stored true means the tip has been dismissed, so later launches hide it via
                // the check below. commit writes the preference synchronously.
                editor.putBoolean("showSlideTip", true);
                editor.commit();
            }
        });

        if (preferences.getBoolean("showSlideTip", false)) {
            slideTipCloseButton.setVisibility(View.GONE);
        } else {
            slideTipCloseButton.setVisibility(View.VISIBLE);
        }

        context = this;
        sideBarButton = (ImageView) findViewById(R.id.header_right_icon);
        // Built after menuButton and sideBarButton are found, because the controller keeps
        // references to both views.
        mSideBarHelper = new SlidingMenuController(this)
                .setBadgeView(sideBarButton)
                .setArrowView(menuButton);

        query = RequestParams.getInstance().getLoginParams();

        // First load of the summary and head shot. onActivityResult and refreshIfNeeded call the
        // same method again to reload.
        requestResumeList2(query);
    }

    private void initViews() {
        adSectionLayout = (RelativeLayout) findViewById(R.id.new_resume_ad_area_layout);
        adEntryLayout = (RelativeLayout) findViewById(R.id.sp_ad_entry_layout);
        adFallbackLayout = (RelativeLayout) findViewById(R.id.sp_ad_fallback);
        adTextView = (TextView) findViewById(R.id.sp_ad_text);
    }

    private void initExtras() {

    }

    /**
     * Called from updateAdSection on each refresh in which the entry layout is shown, replacing
     * the previous listener.
     */
    private void setAdClickListener() {
        adEntryLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent toSpIntent = new Intent(NewResumeActivity.this, SuckAdActivity.class);
                toSpIntent.putExtra("myAdFullUrl", getString(R.string.gaam_adsp));
                toSpIntent.putExtra("myAdTitle", getString(R.string.gaam_adsp_spacename));
                startActivity(toSpIntent);
            }
        });
    }

    private void updateAdSection() {
        // With ads enabled, the entry that opens SuckAdActivity appears only after a résumé has
        // been saved (the flag set on results 100 and 600). Before that, the HTML fallback text is
        // shown instead.
        if (AnalyticsConfig.isResumeAdShow()) {
            adSectionLayout.setVisibility(View.VISIBLE);
            if (PreferencesHelper.getInstance().isDoSavaResume()) {
                adEntryLayout.setVisibility(View.VISIBLE);
                adFallbackLayout.setVisibility(View.GONE);
                setAdClickListener();
            } else {
                adFallbackLayout.setVisibility(View.VISIBLE);
                adEntryLayout.setVisibility(View.GONE);
                adTextView.setText(Html.fromHtml(getString(R.string.resume_ad_fallback_message)));
            }
        } else {
            adSectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, including cancelled ones. Only RESULT_OK results go on to the
        // branches below.
        this.awaitingActivityResult = false;

        if (resultCode == RESULT_OK) {

            // Result codes: 100 edit résumé, 200 status switch, 300 camera, 400 gallery, 500
            // picture editor, 600 add résumé. These are separate from the permission request codes
            // that reuse 200 and 300.
            if (requestCode == 200) {
                query = RequestParams.getInstance().getLoginParams();
                requestResumeList2(query);

            } else if (requestCode == 300) {
                boolean handled = true;
                // The normal camera path: the photo was written to cameraImageUri, so the returned
                // Intent is not needed.
                if (cameraImageUri != null) {
                    try {
                        handleCapturedUri(cameraImageUri, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handled = false;
                    }

                } else {
                    if (data != null) {

                        int orientation = -1;
                        Uri uri = null;
                        String path = "";
                        try {
                            // Google Photos returns a nested content URI
                            String planA = "com.google.android.apps.photos.contentprovider";
                            if (data.toString().indexOf(planA) != -1) {
                                String[] splitted = data.toString().split("content://");
                                String content = splitted[2];
                                int target = content.indexOf("ACTUAL") - 1;
                                String contString = "content://" + content.substring(0, target);
                                uri = Uri.parse(contString);
                                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                                try {
                                // Walks every column of the first row. "_data" supplies the file
                                // path and "orientation" an optional rotation. A non-numeric
                                // orientation throws, and the outer catch turns that into the
                                // failure toast.
                                cursor.moveToFirst();
                                for (int i = 0; i < cursor.getColumnCount(); i++) {
                                    if (cursor.getColumnName(i).equals("_data"))
                                        path = cursor.getString(i);

                                    if (cursor.getColumnName(i).equals("orientation")) {
                                        String orientationString = cursor.getString(i);
                                        if (orientationString != null && !("").equals(orientationString)) {
                                            orientation = Integer.parseInt(orientationString);
                                        }
                                    }
                                }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else if (path == null || path.length() == 0) {

                                if (null == data) {
                                    uri = null;
                                } else {
                                    uri = data.getData();
                                }
                                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                                try {
                                cursor.moveToFirst();
                                for (int i = 0; i < cursor.getColumnCount(); i++) {
                                    if (cursor.getColumnName(i).equals("_data"))
                                        path = cursor.getString(i);

                                    if (cursor.getColumnName(i).equals("orientation")) {
                                        String orientationString = cursor.getString(i);
                                        if (orientationString != null && !("").equals(orientationString)) {
                                            orientation = Integer.parseInt(orientationString);
                                        }
                                    }
                                }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }


                            // Only a resolved file path counts as success. It is turned into a
                            // file URI, which handlePickedUri sends down the synchronous file
                            // branch.
                            if (!TextUtils.isEmpty(path)) {
                                cameraImageUri = Uri.fromFile(new File(path));
                                handleCapturedUri(cameraImageUri, orientation);
                                handled = true;
                            } else {
                                handled = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                }
                if (!handled) {
                    Toast.makeText(this, R.string.photo_action_failed, Toast.LENGTH_SHORT).show();
                }
                // Cleared after either outcome so a later camera launch always starts without a
                // stale target.
                cameraImageUri = null;

            } else if (requestCode == 400) {
                // Gallery picks go straight to the scheme dispatch. A result with no Intent is
                // ignored without a toast.
                if (data != null) {
                    Uri uri = data.getData();
                    LogUtils.info("NewResumeActivity", "Uri: " + uri.toString());
                    handlePickedUri(uri);
                }

            } else if (requestCode == 500) {
                // The rotated bitmap that openPictureEditor handed to the editor is released
                // whatever the editor returned, so it does not stay held in MainApp.
                if (MainApp.getInstance().defaultBitmap != null) {
                    MainApp.getInstance().defaultBitmap.recycle();
                    MainApp.getInstance().defaultBitmap = null;
                    System.gc();
                }

                // Only a successful edit with a loaded summary passes the result on to this
                // activity's caller and reloads, using the first résumé's version number.
                if (resultCode == RESULT_OK && data.getBooleanExtra("success", false) && resumeSummary != null) {

                    setResult(RESULT_OK, data);
                    query = RequestParams.getInstance().getLoginParams();
                    query.put("version_no", resumeSummary.getRESUME_LIST().get(0).getVERSION_NO());
                    requestResumeList2(query);
                }
            } else if (requestCode == 100
                    || requestCode == 600) {

                // Returning OK from editing or adding a résumé records that one has been saved,
                // which switches the ad section to its entry view on the next refresh.
                PreferencesHelper.getInstance().setDoSavaResume(true);
                query = RequestParams.getInstance().getLoginParams();
                requestResumeList2(query);
            }

            // Runs after any OK result, so the name label follows the current user even before the
            // reload finishes.
            if (MainApp.getInstance().isLoggedIn()) {
                userNameView.setText(MainApp.getInstance().currentUser.getName());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Records this screen as the last one paused. onResume compares that record with the
        // current screen to decide whether to run the update check.
        MainApp.getInstance().lastActivityClass = NewResumeActivity.class;

        // When search was enabled, the flag is consumed and the record points at MainApp instead,
        // so the next comparison in onResume does not match.
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApp.getInstance().currentActivityClass = NewResumeActivity.class;

        // A signed-out user is sent away at once, before any network work starts.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {

            // The update check runs once per isEvaluationShown flag. It needs the last-paused
            // screen to be this one and no pending child result.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !this.awaitingActivityResult && !MainApp.getInstance().isEvaluationShown) {

                MainApp.getInstance().isEvaluationShown = true;

                showLoadingDialog(R.string.processing_text);

                new UpdateCheckTask(NewResumeActivity.this).execute((Map) null);
            }

            // The network-error image is shown or hidden on every resume from the current
            // connectivity. Data is not reloaded here.
            this.networkErrorView.setVisibility(View.GONE);
        } else {
            this.networkErrorView.setVisibility(View.VISIBLE);
        }

        WebViewHolder.loadHomePage();

        this.gaUtil.sendScreenView("resume");

        // Runs last, so a reload sees the user and summary state that the earlier steps have
        // settled.
        refreshIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a loading dialog from staying attached to the window of a
        // destroyed activity.
        dismissLoadingDialog();
    }

    public void handlePickedUri(Uri uri) {
        // Content URIs are copied on a background task and file URIs are handled synchronously.
        // Any other scheme is ignored, with no message.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            processContentUri(uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            processFileUri(uri);
        }
    }

    private void processContentUri(Uri uri) {
        // The copy runs on an AsyncTask and reports back only through resultHandler. The returned
        // Bitmap is always null, and onPostExecute does nothing.
        new AsyncTask<Uri, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Uri... params) {

                if (params != null) {

                    // Sets fileDisplayName and fileSize. When the query returns no row, both keep
                    // whatever values they already held.
                    readFileMetadata(params[0]);

                    String extension = "";
                    int index = fileDisplayName.lastIndexOf(".");
                    // An empty display name returns without posting a message, so the user sees
                    // nothing for that pick.
                    if ("".equals(fileDisplayName)) {
                        return null;
                    }
                    extension = fileDisplayName.substring(index + 1, fileDisplayName.length());
                    // An unknown size is treated as a missing photo (code 2). Otherwise the copied
                    // path, or null when the copy failed, is sent with code 0.
                    if ("Unknown".equals(fileSize)) {
                        Message msg = new Message();
                        msg.arg1 = 2;
                        resultHandler.sendMessage(msg);

                    } else {
                        filePath = copyContentToFile(params[0]);
                        Message msg = new Message();
                        msg.arg1 = 0;
                        resultHandler.sendMessage(msg);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {

            }

        }.execute(uri);
    }

    /**
     * Copies the picked content into the external "104" directory under its display name, replacing
     * any file of that name. Returns the output path, or null when the copy fails or the name would
     * land outside that directory.
     */
    private String copyContentToFile(Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        ParcelFileDescriptor mParcelFileDescriptor = null;
        FileDescriptor fileDescriptor = null;
        try {
            mParcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            fileDescriptor = mParcelFileDescriptor.getFileDescriptor();
            String baseDir = Environment.getExternalStorageDirectory() + File.separator + "104";
            ensureDirectory(baseDir);
            // getName drops any directory part of the display name, so "../x.jpg" becomes "x.jpg".
            // The canonical check then rejects names such as "..", which would resolve to the
            // storage root rather than into "104".
            String outPath = baseDir + File.separator + new File(fileDisplayName).getName();
            if (!new File(outPath).getCanonicalPath()
                    .startsWith(new File(baseDir).getCanonicalPath() + File.separator)) {
                return null;
            }

            // The content is copied on every pick, so a new image with the display name of an
            // earlier one replaces that file. The old file is deleted rather than truncated: when
            // the picked content is that file itself (a camera photo already written here), the
            // open descriptor still reads it in full.
            new File(outPath).delete();
            in = new FileInputStream(fileDescriptor);
            out = new FileOutputStream(outPath);
            byte[] buffer = new byte[1024];
            int read = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            out.flush();
            in.close();
            out.close();
            return outPath;

        } catch (FileNotFoundException e) {
            return null;

        } catch (Exception ex) {
            LogUtils.error("NewResumeActivity", "Failed to load image.");
            return null;

        } finally {
            closeQuietly(out);
            closeQuietly(in);
            // The descriptor is closed after both streams, because the input stream reads through
            // it.
            if (mParcelFileDescriptor != null) {
                try {
                    mParcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.error("NewResumeActivity", "Error closing ParcelFile Descriptor");
                }
            }
        }
    }

    public void readFileMetadata(Uri uri) {
        // Reads the provider's OpenableColumns for the picked URI. Only the first row is used, and
        // the cursor is closed in every case.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        try {

            if (cursor != null && cursor.moveToFirst()) {

                fileDisplayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                LogUtils.info("NewResumeActivity", "Display Name: " + fileDisplayName);

                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // A null SIZE column is stored as the text "Unknown", which processContentUri
                // checks for by equality.
                if (!cursor.isNull(sizeIndex)) {
                    fileSize = cursor.getString(sizeIndex);
                } else {
                    fileSize = "Unknown";
                }
                LogUtils.info("NewResumeActivity", "Size: " + fileSize);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void processFileUri(Uri uri) {
        // The file is copied into "104" only when no file of that name already exists there. If
        // one exists, or the copy throws, filePath keeps the resolved source path.
        filePath = UriPathResolver.getPath(NewResumeActivity.this, uri);
        ensureDirectory(Environment.getExternalStorageDirectory() + File.separator + "104");
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        String outPath = Environment.getExternalStorageDirectory() + File.separator + "104"
                + File.separator + fileName;
        if (!new File(outPath).exists()) {
            try {
                File fromFile = new File(filePath);
                File toFile = new File(outPath);
                copyFile(fromFile, toFile);
                filePath = outPath;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Code 1 is posted in every case. This method runs on the caller's thread, so the handler
        // processes the message on its next loop pass.
        Message msg = new Message();
        msg.arg1 = 1;
        resultHandler.sendMessage(msg);
    }

    private void copyFile(File fromFile, File toFile) throws IOException {
        // Both streams are closed explicitly and then again in finally. The second close does
        // nothing after a normal run, and the finally covers a throw inside the loop.
        FileInputStream ins = new FileInputStream(fromFile);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int read = 0;
            while ((read = ins.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            ins.close();
            out.close();
        } finally {
            closeQuietly(ins);
            closeQuietly(out);
        }
    }

    /**
     * Swallows close errors so that cleanup in finally blocks cannot mask the result or the
     * original exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareEditPhoto(boolean isHasExtension) {
        int index = filePath.lastIndexOf(".") + 1;
        String extension = filePath.substring(index, filePath.length());
        openPictureEditor(isHasExtension);
    }

    private void openPictureEditor(boolean isHasExtension) {
        try {
            // EXIF orientation defaults to 1 (normal), which leaves the angle at 0. Only the three
            // pure rotation values change it, for example ORIENTATION_ROTATE_90 gives 90 degrees.
            // Mirrored orientations are treated as unrotated.
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
            Bitmap bmp = BitmapLoader.load(filePath);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotationAngle, (float) bmp.getWidth(), (float) bmp.getHeight());
            // createBitmap with the rotation matrix and filtering yields an upright copy sized to
            // the rotated bounds. A 90-degree turn of a 400x300 image gives 300x400.
            Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            // The editor reads the bitmap from this app-wide field, and onActivityResult for
            // request 500 recycles and clears it.
            MainApp.getInstance().defaultBitmap = resizedBitmap;

            Intent toEdit = new Intent();
            toEdit.setClass(context, PictureEditActivity.class);
            startActivityForResult(toEdit, 500);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.photo_action_failed, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.photo_action_failed, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.photo_action_failed, Toast.LENGTH_SHORT).show();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.photo_action_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void launchCamera() {

        cameraImageUri = null;
        // mkdirs creates the whole "104" path if needed, unlike ensureDirectory.
        File cameraDirectory = new File(Environment.getExternalStorageDirectory()
                + File.separator
                + "104"
                + File.separator);

        cameraDirectory.mkdirs();

        // The timestamp in the name keeps each capture in its own file, for example
        // FILE_1700000000000.jpg.
        String filename = "FILE_" + System.currentTimeMillis() + ".jpg";
        File file = new File(cameraDirectory, filename);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = FileProviderHelper.getUriForFile(this, file);
        // From Android N on, the FileProvider content URI needs an explicit write grant so the
        // camera app can write into it. setFlags replaces any flags already on the Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // With EXTRA_OUTPUT set, the camera writes the full image to this URI. onActivityResult
        // reads that file instead of the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 300);
        this.awaitingActivityResult = true;
    }

    private void launchGalleryPicker() {
        this.awaitingActivityResult = true;

        // ACTION_PICK limited to images, wrapped in a chooser. The result arrives under request
        // 400.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "選擇檔案"), 400);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // The permission code decides which grants are required (300 both, 200 storage only).
        // pendingPickSource decides which action is replayed once they are present.
        switch (requestCode) {
            case 300:
                if (MainApp.getInstance().hasStoragePermission() && MainApp.getInstance().hasCameraPermission()) {
                    switch (pendingPickSource) {
                        case 1:
                            this.launchCamera();
                            break;
                        case 2:
                            this.launchGalleryPicker();
                            break;
                    }
                } else {
                    if (!MainApp.getInstance().hasStoragePermission()) {
                        Toast.makeText(this, getString(R.string.please_allow_storage_access), Toast.LENGTH_SHORT).show();
                    }
                    if (!MainApp.getInstance().hasCameraPermission()) {
                        Toast.makeText(this, getString(R.string.please_allow_camera_access), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 200:
                if (MainApp.getInstance().hasStoragePermission()) {
                    switch (pendingPickSource) {
                        case 1:
                            this.launchCamera();
                            break;
                        case 2:
                            this.launchGalleryPicker();
                            break;
                    }
                } else {
                    Toast.makeText(this, getString(R.string.please_allow_storage_access), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void handleCapturedUri(Uri cameraImageUri, int orientation) throws Exception {
        // Captured photos go through the same scheme dispatch as gallery picks. A FileProvider URI
        // takes the content branch and is copied by display name into "104".
        handlePickedUri(cameraImageUri);
    }

    private void requestResumeList2(Map<String, String> params) {

        // The loading dialog is hidden by the progress listener once the request stops loading.
        // The head-shot thread does not touch the dialog.
        showLoadingDialog(R.string.processing_text);

        // The head shot is fetched in parallel on its own thread, always with fresh login
        // parameters, whatever params the caller passed.
        downloadHeadShot(resumeListUrl + "?" + TransformUtil.mapToQueryString(RequestParams.getInstance().getLoginParams()));

        RetrofitManager.getInstance(ApiConfig.serverUrl + ApiConfig.apiPath)
                .createService(UserService.class)
                .requestResumeList(RequestEncoder.encode(params))
                .enqueue(
                        new ErrorAwareCallBack<NewResumeSummary>(NewResumeActivity.this) {

                            @Override
                            public void onSuccess(NewResumeSummary model) {

                                // A null model is skipped, leaving the previous list and buttons
                                // as they were. Failures are ignored in silence.
                                handleSummary(model);
                            }

                            @Override
                            public void onFail(NewResumeSummary model) {

                                handleSummaryIgnored(model);
                            }

                            public void handleSummary(NewResumeSummary model) {
                                if (model != null) {
                                    applyResumeSummary(model);
                                }
                            }

                            public void handleSummaryIgnored(NewResumeSummary model) {
                            }


                            @Override
                            public void onRetry() {
                                // Retry resends exactly the same parameter map, including any
                                // version_no added by the caller.
                                NewResumeActivity.this.requestResumeList2(params);

                            }
                        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
                            public void actionProgressOperator(boolean isLoading) {
                                // Only the end of loading is acted on. The dialog was already
                                // shown before the request was enqueued.
                                if (!isLoading) {
                                    hideLoadingDialog();
                                }
                            }
                        })
                )
        ;

    }

    private void requestHeadShotDelete(Map<String, String> params) {
        showLoadingDialog(R.string.processing_text);


        RetrofitManager.getInstance(ApiConfig.serverUrl + ApiConfig.apiPath)
                .createService(UserService.class)
                .requestHeadPicDelete(RequestEncoder.encode(params))
                .enqueue(
                        new ErrorAwareCallBack<BaseResult<ObjectMessage>>(NewResumeActivity.this) {

                            @Override
                            public void onSuccess(BaseResult<ObjectMessage> model) {
                                if (model != null && model.getOBJECT() != null) {
                                    showHeadShotDeleteResult(model.getOBJECT());
                                }

                            }

                            @Override
                            public void onFail(BaseResult<ObjectMessage> model) {

                            }

                            @Override
                            public void onRetry() {
                                NewResumeActivity.this.requestHeadShotDelete(params);

                            }
                        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
                            @Override
                            public void actionProgressOperator(boolean isLoading) {
                                if (!isLoading) {
                                    hideLoadingDialog();
                                }
                            }
                        })
                )
        ;

    }

    private void downloadHeadShot(final String imageUrl) {
        // Runs on a plain thread because loading the image blocks on the network. Only the UI
        // update is posted back to the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {

                URL url;
                try {
                    url = new URL(imageUrl);

                    try {
                        // A failed load leaves headShotDrawable as it was, and MainApp keeps its
                        // previous personalDrawable too.
                        headShotDrawable = ImageUtil.loadBase64Drawable(context, url);
                        MainApp.getInstance().personalDrawable = headShotDrawable;

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }

                // Posted after every attempt, successful or not, so the view ends up with either
                // the drawable or the placeholder.
                NewResumeActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        refreshHeadShot();
                    }
                });
            }
        }).start();
    }


    private void refreshHeadShot() {
        // Both this method and applyResumeSummary set the image from the same field. Whichever
        // runs last shows the latest downloaded head shot, whatever order the two requests finish
        // in.
        if (headShotDrawable != null) {
            headShotView.setImageDrawable(headShotDrawable);
        } else {
            headShotView.setImageResource(R.drawable.new_resume_no_photo);
        }
    }

    private void applyResumeSummary(NewResumeSummary resumeSummary) {

        // Stored first because the click handlers created below read the summary through this
        // field when clicked, not when created.
        this.resumeSummary = resumeSummary;

        // An empty account-center path from the server falls back to a fixed default, so the
        // account button always has a URL.
        if (!TextUtils.isEmpty(this.resumeSummary.getACCOUNT_CENTER_PATH())) {
            MainApp.accountsUrl = this.resumeSummary.getACCOUNT_CENTER_PATH();
        } else {
            MainApp.accountsUrl = "https://accounts.acme.example/#/";
        }

        // The cast requires the summary's list to be an ArrayList. The settings screen receives it
        // as a parcelable ArrayList extra.
        resumeListItems = (ArrayList<ResumeListItem>) this.resumeSummary.getRESUME_LIST();
        if (headShotDrawable != null) {
            headShotView.setImageDrawable(headShotDrawable);
        } else {
            headShotView.setImageResource(R.drawable.new_resume_no_photo);
        }


        userNameView.setText(this.resumeSummary.getUSERNAME());

        // A non-empty exclusion message replaces the company-block list: the button then only
        // shows that message in an alert.
        if (this.resumeSummary.getEXCLUDE_COM_LIST_MSG() != null && this.resumeSummary.getEXCLUDE_COM_LIST_MSG().length() > 0) {
            blockCompanyButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAlertDialog("", NewResumeActivity.this.resumeSummary.getEXCLUDE_COM_LIST_MSG(), R.string.ok_btn, null, -1, null);

                    gaUtil.sendEvent("act_block", "resume");
                }
            });
        } else {
            blockCompanyButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NewResumeActivity.this, SealCompanyListActivity.class));

                    gaUtil.sendEvent("act_block", "resume");
                }
            });
        }

        // Clearing first keeps repeated reloads from stacking duplicate rows.
        resumeListContainer.removeAllViews();


        String versionNoForCopy = "";
        String resumeNameForCopy = "";
        // Each résumé gets one inflated row followed by a 20 dp spacer, both appended in list
        // order.
        for (int i = 0; i < resumeSummary.getRESUME_LIST().size(); i++) {

            final int index = i;
            final ResumeListItem item = resumeSummary.getRESUME_LIST().get(index);

            View itemView = layoutInflater.inflate(R.layout.new_resume_list_item, null);

            TextView priorityView = (TextView) itemView.findViewById(R.id.TextView_priority);
            TextView nameView = (TextView) itemView.findViewById(R.id.TextView_name);
            LinearLayout itemLayout = (LinearLayout) itemView.findViewById(2131297412);
            LinearLayout eidtLayout = (LinearLayout) itemView.findViewById(R.id.Layout_edit_button);
            LinearLayout previewLayout = (LinearLayout) itemView.findViewById(R.id.Layout_preview_button);
            LinearLayout printLayout = (LinearLayout) itemView.findViewById(R.id.Layout_print_button);

            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) nameView.getLayoutParams();

            // High-level résumés (TYPE "3") show the priority label and place the name to its
            // right. Other résumés align the name to the parent's left and are added to the
            // copy-source lists.
            if (item.getTYPE().equals("3")) {
                priorityView.setVisibility(View.VISIBLE);
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layout.addRule(RelativeLayout.RIGHT_OF, priorityView.getId());
            } else {
                priorityView.setVisibility(View.GONE);
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                layout.addRule(RelativeLayout.RIGHT_OF, 0);

                // version numbers and names that the add-resume screen may copy from
                versionNoForCopy += item.getVERSION_NO() + ",";
                // Commas inside names become full-width commas so the comma-joined list splits
                // cleanly. Names "A,B" and "C" with versions v1 and v2 give "v1,v2," and "A，B,C,"
                // before the trailing commas are trimmed.
                resumeNameForCopy += item.getRESUME_NAME().replaceAll(",", "，") + ",";
            }

            eidtLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // addRemove is true only when more than one résumé exists. The version is read
                    // by index from the current summary at click time.
                    intent.putExtra("addRemove", NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() > 1);
                    intent.setClass(context, NewResumeEditMainActivity.class);
                    intent.putExtra("versionNo", NewResumeActivity.this.resumeSummary.getRESUME_LIST().get(index).getVERSION_NO());
                    startActivityForResult(intent, 100);

                    gaUtil.sendEvent("act_cv_edit", "resume");
                }
            });

            eidtLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.setting_bg2);
                    } else {
                        v.setBackgroundResource(R.drawable.setting_bg2_press);
                    }
                    return false;
                }
            });

            previewLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, ResumeDetailActivity.class);
                    // Preview and print use the item captured when this row was built.
                    intent.putExtra("versionNo", item.getVERSION_NO());
                    intent.putExtra("resumeName", item.getRESUME_NAME());
                    intent.putExtra("show_toolbar", "no");
                    startActivity(intent);

                    gaUtil.sendEvent("act_cv_preview", "resume");
                }
            });

            previewLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.setting_bg2);
                    } else {
                        v.setBackgroundResource(R.drawable.setting_bg2_press);
                    }
                    return false;
                }
            });

            printLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IbonPrintFormActivity.class);
                    intent.putExtra("version_no", item.getVERSION_NO());
                    intent.putExtra("resume_name", item.getRESUME_NAME());
                    startActivity(intent);
                    gaUtil.sendEvent("act_ibon_print", "resume");
                }
            });

            printLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.setting_bg2);
                    } else {
                        v.setBackgroundResource(R.drawable.setting_bg2_press);
                    }
                    return false;
                }
            });


            nameView.setText(item.getRESUME_NAME());

            TextView switchDescView = (TextView) itemView.findViewById(R.id.TextView_switch_desc);
            switchDescView.setText("(" + item.getSWITCH_DESC() + ")");

            resumeListContainer.addView(itemView);

            //item separator
            View separator = new View(context);
            // dpToPx converts the 20 dp spacer height to pixels for the current screen density.
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPx(20.0F));
            separator.setLayoutParams(params1);
            resumeListContainer.addView(separator);

        }

        //新增履歷
        if (resumeSummary.getRESUME_LIST().size() < 6) {
            // The add row appears only while there are fewer than six résumés. With six or more it
            // is hidden and no spacer is added.
            addResumeLayout.setVisibility(View.VISIBLE);

            //去掉最後的逗號
            if (!TextUtils.isEmpty(versionNoForCopy)) {
                // Drops the trailing comma left by the loop. An empty list stays empty, for
                // example when every résumé is high-level.
                versionNoForCopy = versionNoForCopy.substring(0, versionNoForCopy.length() - 1);
            }
            if (!TextUtils.isEmpty(resumeNameForCopy)) {
                resumeNameForCopy = resumeNameForCopy.substring(0, resumeNameForCopy.length() - 1);
            }

            final String copyVersionNo = versionNoForCopy;
            final String copyResumeName = resumeNameForCopy;
            addResumeButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String isAddWarning = "0";
                    // The warning flag is "1" when five résumés already exist, meaning this
                    // addition uses the last free slot.
                    if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 5) {
                        isAddWarning = "1";
                    }

                    Intent intent = new Intent();
                    intent.setClass(context, NewResumeAddResumeActivity.class);

                    String title = "";
                    // Count-to-title mapping: 0 through 5 existing résumés give the first through
                    // sixth résumé titles. For example, two existing résumés give the third-résumé
                    // title.
                    if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 0) {
                        title = "第一份履歷";
                    } else if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 1) {
                        title = "第二份履歷";
                    } else if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 2) {
                        title = "第三份履歷";
                    } else if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 3) {
                        title = "第四份履歷";
                    } else if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 4) {
                        title = "第五份履歷";
                    } else if (NewResumeActivity.this.resumeSummary.getRESUME_LIST().size() == 5) {
                        title = "第六份履歷";
                    }

                    intent.putExtra("title", title);
                    // Only non-high-level résumés are offered as copy sources. Version numbers and
                    // names line up by position in the two comma-separated strings.
                    intent.putExtra("canCopyResumeVersionNoList", copyVersionNo);
                    intent.putExtra("canCopyResumeNameList", copyResumeName);
                    intent.putExtra("isAddWarning", isAddWarning);
                    startActivityForResult(intent, 600);
                }
            });

            //item separator
            View separator = new View(context);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPx(20.0F));
            separator.setLayoutParams(params1);
            resumeListContainer.addView(separator);
        } else {
            addResumeLayout.setVisibility(View.GONE);
        }

        // The head-shot edit button needs at least one résumé. The three account buttons are shown
        // after any successful load.
        if (resumeSummary.getRESUME_LIST().size() > 0) {
            headShotEditButton.setVisibility(View.VISIBLE);
        }
        accountCenterButton.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(View.VISIBLE);
        blockCompanyButton.setVisibility(View.VISIBLE);

        //Ad part
        updateAdSection();
    }

    private void showHeadShotDeleteResult(ObjectMessage model) {
        // The server's message is shown, then the app-wide head shot is cleared and the
        // placeholder image set.
        showAlertDialog("", model.getMsg(), R.string.cancel_btn, null, -1, null);
        MainApp.getInstance().personalDrawable = null;
        headShotView.setImageResource(R.drawable.new_resume_no_photo);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the camera target lets a result that arrives after the activity is recreated
        // still find the photo file.
        outState.putParcelable("uri", cameraImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved above. It may be null when no capture was pending.
        cameraImageUri = savedInstanceState.getParcelable("uri");
    }

    private void refreshIfNeeded() {
        // Reloads when a summary is loaded and the signed-in user's non-empty name differs from
        // the name shown, for example after the name changed on another screen.
        if (resumeSummary != null && MainApp.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(MainApp.getInstance().currentUser.getName())
                && (!userNameView.getText().toString().equals(MainApp.getInstance().currentUser.getName()))) {
            query = RequestParams.getInstance().getLoginParams();
            requestResumeList2(query);
        } else if (returnedFromAccountCenter) {
            returnedFromAccountCenter = false;
            query = RequestParams.getInstance().getLoginParams();
            requestResumeList2(query);
        }
    }
}
