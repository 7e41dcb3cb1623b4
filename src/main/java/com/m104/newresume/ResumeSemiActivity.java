/*
 * Loads the signed-in user's photo and resume list, and lets the user set one normal resume to on
 * or semi-on, or every resume off, then saves that choice. onCreate wires the views and side menu
 * and starts a DoBackgroundTask search. Its onPostExecute rebuilds the rows, radio buttons and
 * mode buttons from the loaded resumes and records each resume's switch in originalResumeSwitch.
 * The mode buttons and radios change curSwitch and the checked radio and reveal the save bar;
 * saving diffs the new switches against that map and runs a second DoBackgroundTask. Both tasks
 * share the activity's query map, whose taskName decides which branch runs.
 */
package com.m104.newresume;

import unnamed.ImageUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.UserProxy;
import com.e104.entity.user.MasterResumeStatus;
import com.e104.entity.user.apply.Resume;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.BaseActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;
import com.m104.setting.SettingActivity;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on query, gaUtil, menuAdapter and the loading and alert dialog helpers, which this class
 * uses but does not declare.
 */
public class ResumeSemiActivity extends BaseActivity {

    /**
     * Resumes from the last successful search, in server order. The background thread writes it;
     * the row builder, the save handler and btnEdit read it, and btnEdit opens the first entry.
     */
    private List<Resume>                       resumeList;
    /**
     * Photo loaded by the last search; when it is null, onPostExecute shows the ill_photo_none
     * placeholder instead.
     */
    private Drawable                           drawable;
    /**
     * Photo endpoint built once in onCreate; doInBackground appends the query string to it.
     */
    private String                             findUserPictureUrl;
    private ImageView                          imgNoNetwork;
    private ImageView                          btn_switchresume_open, btn_switchresume_semion, btn_switchresume_close,
            imgTip;
    private RelativeLayout                     rLayout;
    private Button                             btnEdit;
    private LinearLayout                       layoutSave;
    /**
     * Mode as loaded (oriSwitch) and as currently chosen (curSwitch): 1 open, 2 semi-open, 3
     * closed. Both start at 3 and become 1 or 2 when a loaded normal resume is on or semi-on.
     */
    private int                                oriSwitch, curSwitch;

    /**
     * Maps a version number to its switch value as last loaded or saved. The save handler reports
     * only resumes whose value differs from this map and skips resumes that have no entry.
     */
    private Map<String, String>                originalResumeSwitch = new HashMap<String, String>();

    /**
     * Server reply of the last save, read in onPostExecute.
     */
    private com.e104.Result<MasterResumeStatus> saveResult;

    private ImageView                          bg_bar_black_bottom;
    private TextView                           textResumeStatusFooter;
    private ScrollView                         myScrollView;
    private SharedPreferences                  settings;

    private TextView                           top_transparent_t1;
    private ImageView                          btnHome;
    private SlidingMenu                        menu;
    private Context                            context;
    private ListView                           listMenu;
    private ImageView                          imgNew, imgPicture, imgSetting;
    private TextView                           txtName;

    /**
     * Version number of the resume loaded as on or semi-on. A row tap shows the save bar only when
     * it picks a different resume, and shows nothing while this is null.
     */
    private String                             oriVersionNo;
    /**
     * Radio buttons of the non-high resumes, one per such resume, in resumeList order; the save
     * handler relies on this order to pair each radio with its resume.
     */
    private List<RadioButton>                  allRdb               = new ArrayList<RadioButton>();
    /**
     * Row and divider views added to rLayout by the last search, removed before rows are rebuilt.
     */
    private List<View>                         rowViews             = new ArrayList<View>();
    private ImageView                          imageViewMe;         // 個人照片(頁面上)

    /**
     * Binds the views and their touch feedback, starts the first search, sets up the one-time tip
     * and the left sliding menu, and registers the activity in MainApp's history. The search
     * starts before oriSwitch and curSwitch are set to 3. That works because onPostExecute runs on
     * the main thread only after onCreate returns, so the loaded values replace these defaults.
     */
    @SuppressLint("WorldReadableFiles")
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_semi);

        imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

        // The resource string is a format template; its placeholder receives protocol plus server.
        findUserPictureUrl = String.format(getString(R.string.FindUserPictureUrl), BaseProxy.API_PROTOCOL
                + BaseProxy.API_SERVER);

        top_transparent_t1 = (TextView) findViewById(R.id.top_transparent_t1);
        top_transparent_t1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menu.showMenu();

                gaUtil.trackEvent("hamburger_icon", "resume");
            }
        });
        btnHome = (ImageView) findViewById(R.id.btnHome);
        // Swaps the menu icon to its pressed image while the title is held; returning false lets
        // the click listener still fire.
        top_transparent_t1.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnHome.setImageResource(R.drawable.but_sidemenu_r);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnHome.setImageResource(R.drawable.but_sidemenu);
                }

                return false;
            }
        });

        rLayout = (RelativeLayout) findViewById(R.id.rLayout);
        myScrollView = (ScrollView) findViewById(R.id.myScrollView);
        imageViewMe = (ImageView) findViewById(R.id.imageViewMe);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        // Opens the editor for the first resume with request code 100; onActivityResult reloads
        // the list when the editor reports success. Needs resumeList to be loaded and non-empty.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ResumeSemiActivity.this, ResumeEditActivity.class);
                intent.putExtra("versionNo", resumeList.get(0).getVersionNo());
                intent.putExtra("fromPreview", false);
                startActivityForResult(intent, 100);

                gaUtil.trackEvent("act_cv_edit", "resume");
            }
        });
        btnEdit.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnEdit.setBackgroundResource(R.drawable.bg_but_syw_r);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnEdit.setBackgroundResource(R.drawable.bg_but_syw);
                }

                return false;
            }
        });
        btn_switchresume_open = (ImageView) findViewById(R.id.btn_switchresume_open);
        btn_switchresume_semion = (ImageView) findViewById(R.id.btn_switchresume_semion);
        btn_switchresume_close = (ImageView) findViewById(R.id.btn_switchresume_close);
        bg_bar_black_bottom = (ImageView) findViewById(R.id.bg_bar_black_bottom);
        textResumeStatusFooter = (TextView) findViewById(R.id.textResumeStatusFooter);

        // Open mode shows the save bar when it differs from the loaded mode and highlights this
        // button. It makes the radios clickable again after closed mode locked them, and checks
        // the first radio when none is checked, so one resume is selected whenever any radio
        // exists.
        btn_switchresume_open.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (oriSwitch != 1) {
                    setButtonVisible(true);
                }

                curSwitch = 1;

                btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open_r);
                btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion);
                btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close);

                // bHas ends true once any radio is checked. For example, radios unchecked,
                // checked, unchecked give false, true, true.
                boolean bHas = false;
                for (RadioButton radio : allRdb) {
                    radio.setClickable(true);
                    if (bHas == false && radio.isChecked() == false) {
                        bHas = false;
                    }
                    else {
                        bHas = true;
                    }
                }
                if (allRdb.size() > 0 && bHas == false) {
                    allRdb.get(0).setChecked(true);
                }
            }
        });
        // Semi-open works like the open button, but with curSwitch 2 and the semi-on highlight.
        btn_switchresume_semion.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (oriSwitch != 2) {
                    setButtonVisible(true);
                }

                curSwitch = 2;

                btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open);
                btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion_r);
                btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close);

                boolean bHas = false;
                for (RadioButton radio : allRdb) {
                    radio.setClickable(true);
                    if (bHas == false && radio.isChecked() == false) {
                        bHas = false;
                    }
                    else {
                        bHas = true;
                    }
                }
                if (allRdb.size() > 0 && bHas == false) {
                    allRdb.get(0).setChecked(true);
                }
            }
        });
        // Closed mode clears and locks every radio, since no resume is to be published.
        btn_switchresume_close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (oriSwitch != 3) {
                    setButtonVisible(true);
                }

                curSwitch = 3;

                btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open);
                btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion);
                btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close_r);

                for (RadioButton radio : allRdb) {
                    radio.setChecked(false);
                    radio.setClickable(false);
                }
            }
        });
        // Closed starts highlighted until a search reports an on or semi-on resume.
        btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open);
        btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion);
        btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close_r);

        layoutSave = (LinearLayout) findViewById(R.id.layoutSave);
        layoutSave.setBackgroundResource(R.drawable.bg_but_4txt);
        // DOWN sets the pressed background; any other action, MOVE included, restores the normal
        // one.
        layoutSave.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layoutSave.setBackgroundResource(R.drawable.bg_but_4txt_r);
                } else {
                    layoutSave.setBackgroundResource(R.drawable.bg_but_4txt);
                }

                return false;
            }
        });
        // Turns the chosen mode and radio into per-resume switch values, diffs them with
        // originalResumeSwitch, and sends one version number with its status code plus a change
        // log.
        layoutSave.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (curSwitch == 1) {
                    for (int i = 0, r = 0; i < resumeList.size(); i++) {
                        // r indexes allRdb, which holds buttons only for resumes that are not
                        // high. High resumes are set "off".
                        if (!resumeList.get(i).isHigh() && r < allRdb.size() && allRdb.get(r++).isChecked() == true) {
                            resumeList.get(i).setSwitch("on");
                        }
                        else {
                            resumeList.get(i).setSwitch("off");
                        }
                    }
                }
                else if (curSwitch == 2) {
                    for (int i = 0, r = 0; i < resumeList.size(); i++) {
                        if (!resumeList.get(i).isHigh() && r < allRdb.size() && allRdb.get(r++).isChecked() == true) {
                            resumeList.get(i).setSwitch("semi-on");
                        }
                        else {
                            resumeList.get(i).setSwitch("off");
                        }
                    }
                }
                else {
                    // Closed mode turns every resume off, high ones included.
                    for (int i = 0; i < resumeList.size(); i++) {
                        resumeList.get(i).setSwitch("off");
                    }
                }

                // violationStatusNo and version_no stay empty when nothing changed, and are still
                // sent that way.
                String violationStatusNo = "";
                String version_no = "", on_no = "", off_no = "", semi_no = "", switch_log = "";
                List<String> version_no_array = new ArrayList<String>();
                List<String> switch_array = new ArrayList<String>();
                List<String> version_name_array = new ArrayList<String>();
                // For each changed resume this collects its version, a status code (on 2, semi-on
                // 5, anything else 1) and a log entry. For example, A changed from on to off and B
                // from off to on give codes 1 and 2 and the log "A ON_TO_OFF B OFF_TO_ON ".
                for (Resume resume : resumeList) {
                    String ori_switch = originalResumeSwitch.get(resume.getVersionNo());
                    String cur_switch = resume.getSwitch();

                    System.out.println("ori:" + originalResumeSwitch.get(resume.getVersionNo()) + ", cur:"
                            + resume.getSwitch());

                    // A resume missing from originalResumeSwitch is skipped, so only resumes seen
                    // in some load can be sent.
                    if (ori_switch != null && !ori_switch.equals(cur_switch)) {
                        version_no_array.add(resume.getVersionNo());

                        if (cur_switch.equals("on")) {
                            switch_array.add("2");
                        }
                        else if (cur_switch.equals("semi-on")) {
                            switch_array.add("5");
                        }
                        else { // cur_switch.equals("off")
                            switch_array.add("1");
                        }

                        version_name_array.add(resume.getResumeName());

                        switch_log = switch_log + resume.getResumeName() + " "
                                + (ori_switch + "_TO_" + cur_switch + " ").toUpperCase();
                    }
                }
                // Picks one version to send: the first change to on, else the first change to
                // semi-on, else the first change to off. In the A and B example B wins with code
                // 2, and A's switch to off is not sent separately.
                for (int i = 0; i < switch_array.size(); i++) {
                    if (switch_array.get(i).equals("2")) {
                        on_no = version_no_array.get(i);
                        break;
                    }
                }
                if (on_no.equals("")) {
                    for (int i = 0; i < switch_array.size(); i++) {
                        if (switch_array.get(i).equals("5")) {
                            semi_no = version_no_array.get(i);
                            break;
                        }
                    }
                }
                if (on_no.equals("") && semi_no.equals("")) {
                    for (int i = 0; i < switch_array.size(); i++) {
                        if (switch_array.get(i).equals("1")) {
                            off_no = version_no_array.get(i);
                            break;
                        }
                    }
                }
                // version_no決定要傳哪一個履歷的switch status
                if (on_no.equals("") == false) {
                    version_no = on_no;
                    violationStatusNo = "2";
                }
                else if (semi_no.equals("") == false) {
                    version_no = semi_no;
                    violationStatusNo = "5";
                }
                else if (off_no.equals("") == false) {
                    version_no = off_no;
                    violationStatusNo = "1";
                }
                // Drops the trailing space and tags the log, for example "A ON_TO_OFF B
                // OFF_TO_ON(android)".
                if (switch_log.length() > 0) {
                    switch_log = switch_log.substring(0, switch_log.length() - 1);
                    switch_log = switch_log + "(android)";
                }

                // The save button stays disabled until the save result arrives, so a second tap
                // cannot start another save; onPostExecute enables it again.
                layoutSave.setEnabled(false);
                // These keys go into the shared query map, which still holds the credentials and
                // device fields from the search.
                query.put("version_no", version_no);
                query.put("version_no_switch", violationStatusNo);
                query.put("switch_log", switch_log);
                query.put("taskName", "doSave");
                showLoadingDialog(R.string.MsgLoading);
                new DoBackgroundTask().execute(query);
            }
        });

        // Credentials and device fields for the first search; later saves and reloads reuse the
        // same map.
        query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
        query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
        query.put("device_id", MainApp.getInstance().device_id_hash);
        query.put("device_type", "1");
        query.put("app_version", MainApp.getInstance().versionName);
        query.put("taskName", "doSearch");
        showLoadingDialog(R.string.MsgLoading);
        new DoBackgroundTask().execute(query);

        oriSwitch = 3;
        curSwitch = 3;

        settings = getSharedPreferences("M104", MODE_PRIVATE);

        imgTip = (ImageView) findViewById(R.id.imgTip);
        // Tapping the tip hides it and stores showSlideTip so it stays hidden on later launches.
        imgTip.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                v.setVisibility(View.GONE);

                SharedPreferences.Editor PE = settings.edit();
                PE.putBoolean("showSlideTip", true);
                PE.commit();
            }
        });
        // A stored showSlideTip of true means the tip was dismissed, so the tip shows only until
        // its first tap.
        if (settings.getBoolean("showSlideTip", false)) {
            imgTip.setVisibility(View.GONE);
        }
        else {
            imgTip.setVisibility(View.VISIBLE);
        }

        // 做出拉出式選單(SlidingMenu)
        context = this;
        // Left sliding menu that can be swiped across the whole screen and leaves 50 dp of content
        // visible when open.
        menu = new SlidingMenu(context);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slide_menu_activity);
        menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {

            // Each open refreshes the badge, photo and name from MainApp and requests the menu ad.
            // imgNew, imgPicture and txtName are looked up later in onCreate.
            public void onOpen() {
                MainApp.getInstance().isOpenLeftMenu = true;

                if (MainApp.getInstance().isHasBadge()) {
                    imgNew.setVisibility(View.VISIBLE);
                }
                else {
                    imgNew.setVisibility(View.INVISIBLE);
                }
                if (MainApp.getInstance().isLogin()) {
                    if (MainApp.getInstance().getUserImg() != null) {
                        imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
                    }
                    txtName.setText(MainApp.getInstance().currentUser.getName());
                }
                else {
                    imgPicture.setImageResource(R.drawable.ic_photo_default);
                    txtName.setText(getString(R.string.BtnLoginForm));
                }

                MainApp.getInstance().sendSlideAdViewRequest();
            }
        });
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {

            public void onClose() {
                MainApp.getInstance().isOpenLeftMenu = false;
            }
        });

        imgNew = (ImageView) findViewById(R.id.imgNew);
        imgPicture = (ImageView) findViewById(R.id.imgPicture);
        txtName = (TextView) findViewById(R.id.txtName);
        txtName.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The name opens the login form only for a signed-out user, and only when MainApp
                // allows logging in.
                if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
                    Intent intent = new Intent();
                    intent.setClass(context, ACLoginFormActivity.class);
                    startActivity(intent);
                }
            }
        });
        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        listMenu = (ListView) findViewById(R.id.listMenu);
        // The menu list shows MainApp's shared menu items.
        menuAdapter = new MenuAdapter(context);
        menuAdapter.list = MainApp.getInstance().menuItemList;
        listMenu.setAdapter(menuAdapter);

        imgSetting.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SettingActivity.class);
                startActivity(intent);
            }
        });

        MainApp.getInstance().activityHistory.add(this);
    }

    /**
     * Records this activity as the last paused one. A pause caused by a left-menu choice clears
     * that flag and records MainApp.class instead, so the next onResume here does not count as a
     * return to this same screen.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MainApp.getInstance().pause_activity_class = ResumeSemiActivity.class;

        if (MainApp.getInstance().isClickFromLeftMenu) {
            MainApp.getInstance().isClickFromLeftMenu = false;
            MainApp.getInstance().pause_activity_class = MainApp.class;
        }
    }

    /**
     * Closes the screen for a signed-out user. Otherwise, with a network, it runs a
     * SyncBackgroundTask only when the last recorded pause was this activity and no check is
     * running; isChecking keeps two checks from overlapping. It also toggles the offline icon,
     * sends tracking, closes the side menu without animation, and refreshes the menu state and
     * badge.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MainApp.getInstance().resume_activity_class = ResumeSemiActivity.class;

        if (!MainApp.getInstance().isLogin()) {
            finish();
        }
        else {
            if (NetworkUtil.isNetworkAvailable(this) == true) {
                if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class
                        && !MainApp.getInstance().isChecking) {
                    MainApp.getInstance().isChecking = true;
                    showLoadingDialog(R.string.MsgLoading);
                    new SyncBackgroundTask(this).execute(new Map[] { null });
                }

                imgNoNetwork.setVisibility(View.GONE);
            }
            else {
                imgNoNetwork.setVisibility(View.VISIBLE);
            }

            AlexaUtil.sendAlexa();

            gaUtil.trackPage("resume");

            menu.showContent(false);

            MainApp.getInstance().updateUIState();
            menuAdapter.notifyDataSetChanged();

            if (MainApp.getInstance().isHasBadge()) {
                imgNew.setVisibility(View.VISIBLE);
            }
            else {
                imgNew.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Back first closes an open side menu; otherwise it asks before finishing.
     */
    @Override
    public void onBackPressed() {
        if (menu.isMenuShowing()) {
            menu.showContent();
        }
        else {
            showAlertDialog(R.string.MsgAlertExitAppTitle, R.string.MsgAlertExitAppMsg, R.string.MsgAlertOk,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }, R.string.MsgAlertCancel, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses any loading dialog a task may still be showing when the activity goes away.
        dismissLoadingDialog();
    }

    /**
     * Request 100 comes from both the editor and the preview screen. A result with success true
     * runs the full search again, which rebuilds the rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("success", false)) {
                query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
                query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
                query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
                query.put("device_id", MainApp.getInstance().device_id_hash);
                query.put("device_type", "1");
                query.put("app_version", MainApp.getInstance().versionName);
                query.put("taskName", "doSearch");
                showLoadingDialog(R.string.MsgLoading);
                new DoBackgroundTask().execute(query);
            }
        }
    }

    /**
     * Shows or hides the black bar and the save button; the status footer is hidden in both cases.
     */
    private void setButtonVisible(boolean visible) {
        if (visible) {
            bg_bar_black_bottom.setVisibility(View.VISIBLE);
            layoutSave.setVisibility(View.VISIBLE);
            textResumeStatusFooter.setVisibility(View.GONE);

            // Places the scroll view under bg_line with a 50 dp bottom margin, so the save bar
            // does not cover the last rows.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, R.id.bg_line);
            lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50.0f));
            myScrollView.setLayoutParams(lp);
        }
        else {
            bg_bar_black_bottom.setVisibility(View.INVISIBLE);
            layoutSave.setVisibility(View.INVISIBLE);
            textResumeStatusFooter.setVisibility(View.GONE);
        }
    }

    // background task
    private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
        /**
         * Runs on a worker thread. It does either the search (photo, then resume list) or the
         * save, chosen by taskName in query[0], and stores the results in activity fields. An
         * exception from either step makes the result false; if the search fails after the photo
         * loads, the photo is kept and resumeList keeps its old value.
         */
        @Override
        protected Boolean doInBackground(Map<String, String>... query) {
            Boolean isTaskSuccess = true;

            try {
                if (query[0].get("taskName").equals("doSearch")) {
                    // The device id key and device_id carry the same hashed id; the result of
                    // judgeIdCK_N is appended last.
                    URL url = new URL(findUserPictureUrl + "?" + "id_ck" + "=" + query[0].get("id_ck") + "&"
                            + MainApp.getInstance().query_device_id + "="
                            + query[0].get(MainApp.getInstance().query_device_id) + "&" + "device_id" + "="
                            + query[0].get(MainApp.getInstance().query_device_id) + "&" + "device_type" + "="
                            + query[0].get("device_type") + "&" + "app_version" + "=" + MainApp.getInstance().versionName
                            + MainApp.getInstance().judgeIdCK_N());
                    drawable = ImageUtil.loadBase64Drawable(ResumeSemiActivity.this, url);
                    MainApp.getInstance().userImg = drawable;

                    // Replaces resumeList; onPostExecute then reads it on the main thread.
                    resumeList = UserProxy.getInstance().fetchResumeList(query[0]).getList();
                }
                else if (query[0].get("taskName").equals("doSave")) {
                    saveResult = UserProxy.getInstance().switchResumeStatus(query[0]);
                }
            }
            catch (Exception e) {
                isTaskSuccess = false;
            }

            return isTaskSuccess;
        }

        /**
         * Branches on taskName from the activity's query field, not from the task argument. Each
         * run executes that same map, so the value is whatever was put before the latest execute.
         */
        @Override
        protected void onPostExecute(final Boolean isTaskSuccess) {
            if (query.get("taskName").equals("doSearch")) {
                if (isTaskSuccess) {
                    if (drawable != null) {
                        imageViewMe.setImageDrawable(drawable);
                    }
                    else {
                        imageViewMe.setImageResource(R.drawable.ill_photo_none);
                    }

                    // Removes the rows of a previous search so a reload after editing does not
                    // stack them. allRdb is cleared as well, so it holds only the new radios.
                    for (View oldRow : rowViews) {
                        rLayout.removeView(oldRow);
                    }
                    rowViews.clear();
                    allRdb.clear();

                    int rdbID;
                    // Views get increasing ids from 9001 so RelativeLayout rules can refer to
                    // them. A normal resume uses five (row, radio, name, preview, divider) and a
                    // high one four (row, name, title, divider). A normal resume followed by a
                    // high one therefore uses 9001 to 9005, then 9006 to 9009.
                    int viewID = 9001;
                    View tmpView = null;
                    RelativeLayout.LayoutParams lp = null;
                    RelativeLayout relative = null;
                    View lineTojoint = null;
                    int isNormal = 0, isHigh = 0;
                    for (final Resume resume : resumeList) {
                        // Records the loaded switch as the baseline for the save diff.
                        originalResumeSwitch.put(resume.getVersionNo(), resume.getSwitch());

                        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The first row goes below border_4, and each later row below the previous
                        // divider.
                        if (tmpView == null) {
                            lp.addRule(RelativeLayout.BELOW, R.id.border_4);
                        }
                        else {
                            lp.addRule(RelativeLayout.BELOW, tmpView.getId());
                        }

                        relative = new RelativeLayout(ResumeSemiActivity.this);
                        final int tempId = viewID;
                        viewID = viewID + 1;
                        relative.setId(tempId);
                        rLayout.addView(relative, lp);
                        rowViews.add(relative);

                        // Normal resumes get a radio, a name and a preview button. High ones show
                        // only the name and highTitle and cannot be selected.
                        if (!resume.isHigh()) {
                            isNormal++;

                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            lp.addRule(RelativeLayout.CENTER_VERTICAL);
                            lp.setMargins(MainApp.getInstance().dpToPix(10), 0,
                                    MainApp.getInstance().dpToPix(10), 0);

                            // 用途：選擇刊登的履歷(version no)
                            final RadioButton rdb_selection = new RadioButton(ResumeSemiActivity.this);
                            rdbID = viewID;
                            viewID = viewID + 1;
                            rdb_selection.setId(rdbID);
                            relative.addView(rdb_selection, lp);
                            rdb_selection.setTag(resume.getVersionNo());
                            // An on or semi-on normal resume sets both modes, becomes oriVersionNo
                            // and gets its radio checked. If several qualify, the last one sets
                            // the modes and oriVersionNo, and each of their radios stays checked.
                            if (resume.getSwitch().equals("on")) {
                                oriSwitch = 1;
                                curSwitch = 1;
                                oriVersionNo = resume.getVersionNo();
                                rdb_selection.setChecked(true);

                                btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open_r);
                                btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion);
                                btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close);
                            }
                            else if (resume.getSwitch().equals("semi-on")) {
                                oriSwitch = 2;
                                curSwitch = 2;
                                oriVersionNo = resume.getVersionNo();
                                rdb_selection.setChecked(true);

                                btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open);
                                btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion_r);
                                btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close);
                            }
                            else {
                                rdb_selection.setChecked(false);
                            }
                            allRdb.add(rdb_selection);
                            // The radios sit in separate row layouts rather than a RadioGroup, so
                            // this listener unchecks the others by hand. In closed mode a click is
                            // undone by clearing and locking every radio.
                            rdb_selection.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    if (curSwitch != 3) {
                                        for (RadioButton rdb : allRdb) {
                                            if (rdb != v) {
                                                rdb.setChecked(false);
                                            }
                                        }

                                        // The radio's tag is its version number; picking a resume
                                        // other than the loaded one shows the save bar.
                                        if (oriVersionNo != null && oriVersionNo.equals(((TextView) v).getTag()) == false) {
                                            setButtonVisible(true);
                                        }
                                    }
                                    else {
                                        for (RadioButton rdb : allRdb) {
                                            rdb.setChecked(false);
                                            rdb.setClickable(false);
                                        }
                                    }
                                }
                            });

                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.RIGHT_OF, rdb_selection.getId());
                            lp.addRule(RelativeLayout.CENTER_VERTICAL);
                            lp.setMargins(0, 0, MainApp.getInstance().dpToPix(60), 0);
                            TextView resumeT1 = new TextView(ResumeSemiActivity.this);
                            rdbID = viewID;
                            viewID = viewID + 1;
                            resumeT1.setId(rdbID);
                            resumeT1.setText(resume.getResumeName());
                            resumeT1.setTextSize(16);
                            resumeT1.setSingleLine();
                            resumeT1.setTag(resume.getResumeName());
                            resumeT1.setEllipsize(TextUtils.TruncateAt.END);
                            resumeT1.setPadding(0, MainApp.getInstance().dpToPix(20), 0,
                                    MainApp.getInstance().dpToPix(20));
                            relative.addView(resumeT1, lp);
                            // Tapping the name selects its row's radio the way a radio tap does,
                            // but does nothing in closed mode.
                            resumeT1.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    if (curSwitch != 3) {
                                        for (RadioButton rdb : allRdb) {
                                            rdb.setChecked(false);
                                        }

                                        rdb_selection.setChecked(true);

                                        // The radio's tag holds the version number, so it is
                                        // compared with oriVersionNo.
                                        if (oriVersionNo != null
                                                && oriVersionNo.equals(rdb_selection.getTag()) == false) {
                                            setButtonVisible(true);
                                        }
                                    }
                                }
                            });

                            // The preview button is 39 by 39 dp at the row's right edge.
                            lp = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(39),
                                    MainApp.getInstance().dpToPix(39));
                            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            lp.addRule(RelativeLayout.CENTER_VERTICAL);
                            lp.setMargins(0, 0, MainApp.getInstance().dpToPix(15), 0);

                            final Button btnPreview = new Button(ResumeSemiActivity.this);
                            rdbID = viewID;
                            viewID = viewID + 1;
                            btnPreview.setId(rdbID);
                            btnPreview.setBackgroundResource(R.drawable.bg_but_white);
                            btnPreview.setTextSize(14);
                            btnPreview.setTextColor(getResources().getColor(R.color.black));
                            btnPreview.setText(getString(R.string.ResumeSemiPreview));
                            btnPreview.setPadding(0, 0, 0, 0);
                            relative.addView(btnPreview, lp);
                            // Keeps the pressed background only while held; CANCEL is handled too,
                            // so dragging off the button restores it.
                            btnPreview.setOnTouchListener(new View.OnTouchListener() {

                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        btnPreview.setBackgroundResource(R.drawable.bg_but_white_r);
                                    }
                                    else if (event.getAction() == MotionEvent.ACTION_UP
                                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                        btnPreview.setBackgroundResource(R.drawable.bg_but_white);
                                    }

                                    return false;
                                }
                            });
                            // Opens the resume detail with a toolbar, using request code 100, so a
                            // success result reloads this list just as an edit does.
                            btnPreview.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(ResumeSemiActivity.this, ResumeDetailActivity.class);
                                    intent.putExtra("versionNo", resume.getVersionNo());
                                    intent.putExtra("resumeName", resume.getResumeName());
                                    intent.putExtra("show_toolbar", "yes");
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                        else {
                            // High resumes count toward isHigh only.
                            isHigh++;

                            // 組左半邊
                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            lp.addRule(RelativeLayout.CENTER_VERTICAL);
                            lp.setMargins(MainApp.getInstance().dpToPix(25), 0, 0, 0);
                            TextView resumeT1 = new TextView(ResumeSemiActivity.this);
                            rdbID = viewID;
                            viewID = viewID + 1;
                            resumeT1.setId(rdbID);
                            resumeT1.setText(resume.getResumeName());
                            resumeT1.setTextSize(16);
                            resumeT1.setSingleLine();
                            resumeT1.setEllipsize(TextUtils.TruncateAt.END);
                            resumeT1.setPadding(0, MainApp.getInstance().dpToPix(20), 0, MainApp.getInstance()
                                    .dpToPix(20));
                            relative.addView(resumeT1, lp);

                            // 組右半邊
                            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            lp.addRule(RelativeLayout.CENTER_VERTICAL);
                            lp.setMargins(0, 0, 0, 0);
                            TextView highTitle = new TextView(ResumeSemiActivity.this);
                            rdbID = viewID;
                            viewID = viewID + 1;
                            highTitle.setId(rdbID);
                            highTitle.setText(resume.getHighTitle());
                            highTitle.setTextSize(15);
                            highTitle.setTextColor(getResources().getColor(R.color.light_gray_3));
                            highTitle.setPadding(0, MainApp.getInstance().dpToPix(20), 0, MainApp.getInstance()
                                    .dpToPix(20));
                            relative.addView(highTitle, lp);
                        }

                        // A 1 dp divider goes below each row and becomes the anchor for the next
                        // row.
                        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                MainApp.getInstance().dpToPix(1));
                        lp.addRule(RelativeLayout.BELOW, relative.getId());
                        lineTojoint = new View(ResumeSemiActivity.this);
                        rdbID = viewID;
                        viewID = viewID + 1;
                        lineTojoint.setId(rdbID);
                        lineTojoint.setBackgroundColor(getResources().getColor(R.color.light_gray_2));
                        rLayout.addView(lineTojoint, lp);
                        rowViews.add(lineTojoint);

                        tmpView = lineTojoint;
                    }

                    // When every loaded resume is high, all three mode buttons are shown
                    // unselected and disabled. An empty list disables nothing.
                    if (isNormal == 0 && isHigh > 0) {
                        btn_switchresume_open.setBackgroundResource(R.drawable.btn_switchresume_open);
                        btn_switchresume_open.setEnabled(false);
                        btn_switchresume_semion.setBackgroundResource(R.drawable.btn_switchresume_semion);
                        btn_switchresume_semion.setEnabled(false);
                        btn_switchresume_close.setBackgroundResource(R.drawable.btn_switchresume_close);
                        btn_switchresume_close.setEnabled(false);
                    }

                    rLayout.setVisibility(View.VISIBLE);
                    // A successful load always hides the save bar, because the shown state now
                    // matches the server.
                    setButtonVisible(false);
                }
                else {
                    // A failed search offers a reload that runs the same query again.
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    showLoadingDialog(R.string.MsgLoading);
                                    new DoBackgroundTask().execute(query);
                                }
                            }, -1, null);
                }
            }
            else if (query.get("taskName").equals("doSave")) {
                if (isTaskSuccess) {
                    // A null or empty errorNo means the save was accepted; the list then carries
                    // the new master status.
                    if (saveResult.getErrorNo() == null || saveResult.getErrorNo().length() == 0) {
                        MasterResumeStatus resumeStatus = saveResult.getList();

                        if (resumeStatus != null) {
                            // The current switches become the new baseline, so the next save
                            // reports only later changes.
                            for (Resume resume : resumeList) {
                                originalResumeSwitch.put(resume.getVersionNo(), resume.getSwitch());
                            }

                            // Copies the server status into the signed-in user and the login
                            // database. A database failure is ignored, and the success alert still
                            // shows.
                            MainApp.getInstance().currentUser.setSwitchStatus(resumeStatus.getSwitchStatus());
                            MainApp.getInstance().currentUser.setViolation(resumeStatus.getViolation());
                            try {
                                DBHelper dbHelper_login = new DBHelper(ResumeSemiActivity.this, MainApp.LOGIN_DB_NAME);
                                dbHelper_login.open();
                                // quotes are doubled so server values cannot break out of the SQL literals
                                dbHelper_login.update("update dummy set " + "switch_status='"
                                        + String.valueOf(resumeStatus.getSwitchStatus()).replace("'", "''") + "', "
                                        + "violation='"
                                        + String.valueOf(resumeStatus.getViolation()).replace("'", "''") + "'");
                                dbHelper_login.close();
                            }
                            catch (Exception e) {

                            }

                            showAlertDialog(R.string.MsgAlertDefaultTitle, "儲存成功", R.string.MsgAlertOk, null, -1, null);
                        }
                        else {
                            // An accepted save that returned no status shows the server's message.
                            showAlertDialog(R.string.MsgAlertDefaultTitle, saveResult.getErrorMsg(),
                                    R.string.MsgAlertOk, null, -1, null);
                        }
                    }
                    else {
                        // Error 309 logs the user out and opens the login form, and passes the
                        // server message through MainApp for display there.
                        if (saveResult.getErrorNo() != null && saveResult.getErrorNo().length() > 0
                                && saveResult.getErrorNo().equals("309")) {

                            MainApp.getInstance().logout(ResumeSemiActivity.this);
                            MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = saveResult
                                    .getErrorMsg();
                            Intent intent = new Intent(ResumeSemiActivity.this, ACLoginFormActivity.class);
                            startActivity(intent);
                        }
                        else {
                            showAlertDialog(R.string.MsgAlertDefaultTitle, saveResult.getErrorMsg(),
                                    R.string.MsgAlertOk, null, -1, null);
                        }
                    }
                }
                else {
                    // A failed request offers to run the same query again, which still carries
                    // taskName doSave.
                    showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    showLoadingDialog(R.string.MsgLoading);
                                    new DoBackgroundTask().execute(query);
                                }
                            }, -1, null);
                }
                // The save button is enabled again after every save outcome.
                layoutSave.setEnabled(true);
            }

            // Closes the loading dialog after either task, whether it succeeded or failed.
            hideLoadingDialog();
        }
    }

}
