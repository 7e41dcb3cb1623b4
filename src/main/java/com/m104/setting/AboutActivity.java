package com.m104.setting;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import unnamed.ActivityStackHelper;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.PreferencesHelper;
import unnamed.SqlDatabase;
import unnamed.UpdateCheckTask;

public class AboutActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private EditText inputText;
    private RelativeLayout overlayLayout;
    private ImageView backButton;
    private ImageView logoImage;
    private ImageView debugToggleImage;
    private TextView versionText;
    private TextView subtitleText;
    private TextView copyrightText;
    private TextView webLinkText;
    private TextView facebookLinkText;
    private TextView loginLinkView;
    private TextView nameText;
    private ImageView networkErrorImage;
    private Button cancelButton;
    private Button closeButton;

    /**
     * Makes the overlay open at most once per two-finger press; it is cleared again on each new
     * ACTION_POINTER_DOWN.
     */
    private boolean pinchTriggered = false;
    private double pinchRatio = 0.0D;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
        // Used below for raw pixel width and height checks that pick special layouts.
        Display display = getWindowManager().getDefaultDisplay();

        networkErrorImage = (ImageView) findViewById(R.id.image_network_error);

        backButton = (ImageView) findViewById(R.id.button_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                finish();
            }
        });

        loginLinkView = (TextView) findViewById(R.id.textview_login);
        // On 1.5 density the login link is pinned to the top-right corner, with margins and
        // padding converted from dp to pixels.
        if (MainApp.getInstance().screenDensity == 1.5) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, MainApp.getInstance().dpToPx(6.0f), MainApp.getInstance().dpToPx(5.0f), 0);
            loginLinkView.setLayoutParams(layoutParams);
            loginLinkView.setPadding(MainApp.getInstance().dpToPx(2.0f), 0, 0, MainApp.getInstance().dpToPx(4.0f));
        }

        versionText = (TextView) findViewById(R.id.textview_version);
        subtitleText = (TextView) findViewById(R.id.textview_subtitle);
        webLinkText = (TextView) findViewById(R.id.textview_web_link);
        nameText = (TextView) findViewById(R.id.textview_name);
        logoImage = (ImageView) findViewById(R.id.image_1);
        facebookLinkText = (TextView) findViewById(R.id.textview_fb_link);
        copyrightText = (TextView) findViewById(R.id.textview_copyright);

        overlayLayout = (RelativeLayout) findViewById(R.id.layout_overlay);
        // The overlay starts hidden. Its touch listener returns true so touches on it are consumed
        // and do not reach the views behind it.
        overlayLayout.setVisibility(View.GONE);
        overlayLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return true;
            }
        });

        debugToggleImage = (ImageView) findViewById(R.id.image_development);
        debugToggleImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                // Flips the stored boolean and then restarts the app through ActivityStackHelper.
                boolean isTag = PreferencesHelper.getInstance().getTag();
                PreferencesHelper.getInstance().setTag(!isTag);
                ActivityStackHelper.restartApp(context);
            }
        });

        inputText = (EditText) findViewById(R.id.edittext_envid);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
            }
        });

        // Clears the input and hides the overlay again, so the next opening starts with an empty
        // field.
        closeButton = (Button) findViewById(R.id.button_ok);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                inputText.setText("");
                overlayLayout.setVisibility(View.GONE);
            }
        });

        // The formatted version string has the environment label appended directly after it.
        versionText.setText(String.format(getString(R.string.label_my_version), MainApp.getInstance().appVersionName) + MainApp.getInstance().serverEnvLabel);

        // At density 1.0 only a 600x1024 pixel display gets larger text and fixed positions for
        // the version text and logo; other 1.0 displays keep the layout file's values.
        if (MainApp.getInstance().screenDensity == 1.0f) {
            if (display.getWidth() == 600 && display.getHeight() == 1024) {
                versionText.setTextSize(20.0f);
                subtitleText.setTextSize(20.0f);
                webLinkText.setTextSize(20.0f);
                nameText.setTextSize(20.0f);
                facebookLinkText.setTextSize(20.0f);
                copyrightText.setTextSize(17.0f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(MainApp.getInstance().dpToPx(155.0f), MainApp.getInstance().dpToPx(590.0f), 0, 0);
                versionText.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.BELOW, subtitleText.getId());
                layoutParams2.addRule(RelativeLayout.RIGHT_OF, nameText.getId());
                layoutParams2.setMargins(0, MainApp.getInstance().dpToPx(20.0f), 0, 0);
                logoImage.setLayoutParams(layoutParams2);
            }
        } else if (MainApp.getInstance().screenDensity == 1.5) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int left = 64;
            int top = 290;
            if (display.getHeight() == 960) {
                left = 74;
                top = 360;
            }
            layoutParams.setMargins(MainApp.getInstance().dpToPx(left), MainApp.getInstance().dpToPx(top), 0, 0);
            versionText.setLayoutParams(layoutParams);
        }

        // The HTML anchor together with LinkMovementMethod makes the link open on tap, while the
        // click listener only logs an analytics event.
        webLinkText.setText(Html.fromHtml("<a href='" + getString(R.string.label_104_link) + "'>" + getString(R.string.label_104_title) + "</a>"));
        webLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        webLinkText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                gaUtil.trackEvent("act_web_104", "setting");
            }
        });

        facebookLinkText.setText(Html.fromHtml("<a href='" + getString(R.string.label_fb_104_link) + "'>" + getString(R.string.label_fb_104_title) + "</a>"));
        facebookLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        facebookLinkText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                gaUtil.trackEvent("act_fb_104", "setting");
            }
        });

        copyrightText.setText(String.format(getString(R.string.label_copyright), Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume compares this value with currentActivityClass to tell whether this screen was
        // also the last one paused.
        MainApp.getInstance().lastActivityClass = AboutActivity.class;
    }

    boolean dialogShown = false;
    boolean dialogDismissed = false;

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = AboutActivity.class;
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Runs only when the last paused screen was also this one and no check has been shown
            // yet. Setting isEvaluationShown first keeps later resumes from repeating the check
            // until something else resets it.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.alert_version_check);
                // The task is started with one null Map as its only parameter.
                new UpdateCheckTask(this).execute(new Map[]{null});
            }
            networkErrorImage.setVisibility(View.GONE);
        } else {
            networkErrorImage.setVisibility(View.VISIBLE);
        }

        if (MainApp.getInstance().isLoggedIn()) {
            // INVISIBLE hides the link but keeps its space in the layout.
            loginLinkView.setVisibility(View.INVISIBLE);
        } else {
            loginLinkView.setVisibility(View.VISIBLE);
            // The listener is attached again on every resume in which the user is logged out.
            loginLinkView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View paramAnonymousView) {
                    boolean canLogin = true;

                    SqlDatabase database = null;
                    Cursor cursor = null;
                    try {
                        database = new SqlDatabase(AboutActivity.this, MainApp.mainDbName);
                        database.open();
                        // Only the first notice row is read. With an empty table, getLong fails
                        // after moveToNext, the exception is caught and canLogin stays true.
                        cursor = database.query("select start, end, login_btn from notice");
                        cursor.moveToNext();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                        // The current time becomes a 12-digit year-month-day-hour-minute number,
                        // and the bounds check below is inclusive on both ends against start and
                        // end.
                        long currentTime = Long.parseLong(simpleDateFormat.format(new Date()));
                        // during a notice period login is only offered when the notice allows it
                        if (currentTime >= cursor.getLong(0) && currentTime <= cursor.getLong(1)) {
                            // Inside the window, any login_btn value other than 1 blocks the login
                            // form.
                            if (cursor.getInt(2) != 1) {
                                canLogin = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) cursor.close();
                        if (database != null) database.close();
                    }

                    if (canLogin) {
                        LoginLauncher.openLoginForm(context);
                        gaUtil.trackEvent("act_login", "about");
                    }
                }
            });
        }

        gaUtil.trackScreen("about");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog in case the update check opened it and it is still showing.
        dismissLoadingDialog();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Records the two-finger geometry when a second finger lands and clears
                // pinchTriggered so the next lift can open the overlay.
                double diffX = Math.abs(event.getX(1) - event.getX(0));
                double diffY = Math.abs(event.getY(1) - event.getY(0));
                pinchRatio = diffY / diffX;
                pinchTriggered = false;
                break;
            }
            case MotionEvent.ACTION_UP:

            // ACTION_UP shares this branch, but only events with at least two pointers reach the
            // slope test.
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() >= 2) {
                    double diffX = Math.abs(event.getX(1) - event.getX(0));
                    double diffY = Math.abs(event.getY(1) - event.getY(0));
                    double ratio = Math.sqrt((diffX * diffX) + (diffY * diffY));

                    // Opens the overlay when the line between the two fingers is steeper than 1 to
                    // 2. For example, 100 px apart horizontally and 80 px vertically gives 0.8,
                    // which opens it. Equal x values give an infinite slope, which also opens it,
                    // while two pointers at the same spot give NaN, which does not.
                    if (diffY / diffX > 0.5 && pinchTriggered == false) {
                        inputText.setText("");
                        overlayLayout.setVisibility(View.VISIBLE);
                        pinchTriggered = true;
                    }
                }
                break;
            default:

                break;
        }
        // Always hands the event to the superclass, so normal touch handling goes on after the
        // gesture check.
        return super.onTouchEvent(event);
    }
}
