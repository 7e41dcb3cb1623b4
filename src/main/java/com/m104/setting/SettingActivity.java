/*
 * Settings screen. On create it looks up its views and wires each row to open a sub-screen, dial
 * support, show a dialog or log out. On each resume it refreshes whatever depends on state held in
 * the MainApp singleton. That singleton's lastActivityClass and currentActivityClass, written in
 * onPause and onResume, decide whether a one-time update check runs, and isLoggedIn decides which
 * rows and the login prompt appear. A flag in the private "M104" preferences remembers that the
 * slide tip was closed. initViews must run before bindListeners, because bindListeners
 * dereferences every field that initViews fills.
 */
package com.m104.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.ResumeDialogHelper;
import unnamed.SlidingMenuController;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

@SuppressLint({
        "WorldReadableFiles", "InflateParams", "CutPasteId", "InlinedApi"})
public class SettingActivity extends BaseActivity {

    private ImageView offlineIcon;
    private TextView menuText;
    private ImageView menuIcon;
    private Button loginButton;
    private TextView loginText;
    private Space spaceSecond;
    private LinearLayout notifySwitchItem;
    private LinearLayout teachingItem;
    private LinearLayout aboutItem;
    private LinearLayout suggestionItem;
    private LinearLayout recommendItem;
    private LinearLayout logoutItem;
    private ImageView sideBarButton;
    private SharedPreferences prefs;
    private ImageView slideTipClose;
    // Set to this in onCreate before any listener is bound, so handlers inside anonymous classes
    // can pass the activity as a Context to MainApp and LoginLauncher.
    private Context context;
    private TextView phoneText;
    private Space spaceFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.setting_layout);
        initViews();
        bindListeners();
    }

    private void initViews() {
        offlineIcon = (ImageView) findViewById(R.id.setting_imageview_offline);
        menuText = (TextView) findViewById(R.id.setting_textview_back);
        loginText = (TextView) findViewById(R.id.setting_textview_login);
        menuIcon = (ImageView) findViewById(R.id.setting_imageview_back);
        sideBarButton = (ImageView) findViewById(R.id.setting_imageview_more);
        loginButton = (Button) findViewById(R.id.setting_button);
        spaceFirst = (Space) findViewById(R.id.setting_space);
        spaceSecond = (Space) findViewById(R.id.setting_space2);
        notifySwitchItem = (LinearLayout) findViewById(R.id.setting_layout_push_notification);
        teachingItem = (LinearLayout) findViewById(R.id.setting_layout_onboarding);
        aboutItem = (LinearLayout) findViewById(R.id.setting_layout_about);
        suggestionItem = (LinearLayout) findViewById(R.id.setting_layout_suggestion);
        recommendItem = (LinearLayout) findViewById(R.id.setting_layout_app_recommend);
        logoutItem = (LinearLayout) findViewById(R.id.setting_layout_logout);
        phoneText = (TextView) findViewById(R.id.customer_service);
        slideTipClose = (ImageView) findViewById(R.id.setting_imageview_close);
    }

    private void bindListeners() {
        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // mSideBarHelper is only assigned at the end of bindListeners, so it is already
                // set by the time a click can arrive.
                mSideBarHelper.handleBack();
                gaUtil.trackEvent("hamburger_icon", "setting");

            }
        });

        // Shows the pressed menu icon on ACTION_DOWN and restores it on ACTION_UP. Returning false
        // leaves the event unconsumed, so the click listener above still fires.
        menuText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    menuIcon.setImageResource(R.drawable.header_title_menu_on);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    menuIcon.setImageResource(R.drawable.header_title_menu);
                }
                return false;
            }

        });

        // Opened here because both the tip's close handler and the visibility check at the end of
        // this method read it.
        prefs = getSharedPreferences("M104", Context.MODE_PRIVATE);
        slideTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing true under showSlideTip is what keeps the tip hidden on later creates,
                // since the check below hides it when the flag is true. commit writes
                // synchronously before returning.
                v.setVisibility(View.GONE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("showSlideTip", true);
                edit.commit();
            }
        });

        notifySwitchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, NotifySwitchActivity.class);
                startActivity(intent);
            }
        });

        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        teachingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, TeachingActivity.class);
                startActivity(intent);
            }
        });

        // The onboarding row is hidden right after its listener is bound. GONE also removes its
        // space from the layout.
        teachingItem.setVisibility(View.GONE);

        suggestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeDialogHelper.showErrorDialog(SettingActivity.this);
                gaUtil.trackEvent("act_suggestion", "setting");
            }
        });

        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer prefilled with the URI from the string
                // resource. It does not place the call, so no call permission is needed.
                Uri uri = Uri.parse(getResources().getString(R.string.setting_customer_service_phone_used));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });

        recommendItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, RecommendAppListActivity.class);
                startActivity(intent);
            }
        });

        logoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaUtil.trackEvent("act_logout", "setting");

                // Only the positive button has an action. The negative button gets a null
                // listener, so it just closes the dialog. act_logout is logged on the first tap,
                // and act_logout_real only after the user confirms.
                showAlertDialog(R.string.setting_logout_title, R.string.setting_logout_content,
                        R.string.setting_logout_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                MainApp.getInstance().logout(context);
                                gaUtil.trackEvent("act_logout_real", "setting");
                                // uidKey is set back to "u_uid" after logout and before
                                // restartMainActivity is called.
                                MainApp.getInstance().uidKey = "u_uid";
                                MainApp.getInstance().restartMainActivity(context);
                            }
                        }, R.string.setting_logout_negative, null);
            }
        });

        // A missing key reads as false, so the tip shows until it has been closed once.
        if (prefs.getBoolean("showSlideTip", false)) {
            slideTipClose.setVisibility(View.GONE);
        } else {
            slideTipClose.setVisibility(View.VISIBLE);
        }

        // The side-bar image is passed to the sliding menu as its badge view. The back-text click
        // handler above depends on this field.
        mSideBarHelper = new SlidingMenuController(this).setBadgeView(sideBarButton);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = SettingActivity.class;
        // While search is enabled, the flag is cleared and MainApp.class is recorded instead. That
        // never equals SettingActivity.class, so the next resume skips the update check.
        if (MainApp.getInstance().isSearchEnabled) {
            MainApp.getInstance().isSearchEnabled = false;
            MainApp.getInstance().lastActivityClass = MainApp.class;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = SettingActivity.class;

        if (NetworkUtil.isNetworkAvailable(this)) {
            // The check runs only when the last recorded pause was this same class, such as the
            // app being backgrounded from Settings and brought back, and no evaluation has run
            // yet. The flag is set first so a later resume cannot start a second task. onDestroy
            // dismisses the loading dialog if it is still up.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                    && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.common_evaluate_loading);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            offlineIcon.setVisibility(View.GONE);
        } else {
            offlineIcon.setVisibility(View.VISIBLE);
        }

        if (!MainApp.getInstance().isLoggedIn()) {
            loginButton.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.VISIBLE);

            // Login listeners are set again on every logged-out resume, each replacing the
            // previous one. Touches on the text drive the pressed background of the button behind
            // it, and returning false lets the click still fire.
            loginText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        loginButton.setBackgroundResource(R.drawable.ab_bh_login_on);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        loginButton.setBackgroundResource(R.drawable.ab_bh_login);
                    }
                    return false;
                }
            });

            loginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An active notice with login_btn other than 1 blocks the login form
                    boolean fincont = true;
                    // fincont starts true, so the login form still opens when the notice table
                    // can't be read, has no row, or the current time falls outside the row's
                    // window.
                    SqlDatabase db = null;
                    Cursor rs = null;
                    try {
                        db = new SqlDatabase(SettingActivity.this, MainApp.dbName);
                        db.open();

                        String sql = "select start, end, login_btn from notice";
                        rs = db.query(sql);
                        // Only the first row is read. If there is none, moveToNext returns false
                        // and the getLong calls throw, which the catch absorbs.
                        rs.moveToNext();

                        // The local time formatted as yyyyMMddHHmm and parsed gives a 12-digit
                        // number whose numeric order matches time order. It can therefore be
                        // compared directly with start and end stored in the same form, with both
                        // bounds inclusive.
                        long now = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmm")
                                .format(new Date()));

                        if (now >= rs.getLong(0) && now <= rs.getLong(1)) {
                            if (rs.getInt(2) == 1) {
                                fincont = true;
                            } else {
                                fincont = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor, then the database, on both
                        // success and error.
                        if (rs != null) rs.close();
                        if (db != null) db.close();
                    }

                    if (fincont) {
                        LoginLauncher.openLoginForm(context);
                        gaUtil.trackEvent("act_login", "setting");
                    }
                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the login area's space in the layout.
            loginButton.setVisibility(View.INVISIBLE);
            loginText.setVisibility(View.INVISIBLE);
        }

        if (MainApp.getInstance().isLoggedIn()) {
            spaceSecond.setVisibility(View.VISIBLE);
            notifySwitchItem.setVisibility(View.VISIBLE);
            logoutItem.setVisibility(View.VISIBLE);
        } else {
            spaceSecond.setVisibility(View.GONE);
            notifySwitchItem.setVisibility(View.GONE);
            logoutItem.setVisibility(View.GONE);
        }
        gaUtil.trackScreen("setting");

        // The side-bar image is shown only while unread badges exist, and INVISIBLE keeps its
        // slot.
        if (MainApp.getInstance().hasUnreadBadges()) {
            sideBarButton.setVisibility(View.VISIBLE);
        } else {
            sideBarButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

}
