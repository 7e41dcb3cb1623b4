/*
 * Onboarding screen with the same header handling as the settings screen: tapping the menu text
 * goes back through the side-bar helper, and its icon swaps while pressed. onPause and onResume
 * record this class in MainApp. A resume that follows this screen's own pause, with network
 * available and no evaluation shown yet, starts the update check under a loading dialog. Unlike
 * the settings screen, onPause here does not look at isSearchEnabled.
 */
package com.m104.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.Map;

import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;

public class TeachingActivity extends BaseActivity {

    private ImageView offlineIcon;
    private TextView menuText;
    private ImageView menuIcon;
    private Context context;
    private ImageView loginOnlyIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teaching_layout);

        offlineIcon = (ImageView) findViewById(R.id.setting_imageview_offline);
        menuText = (TextView) findViewById(R.id.setting_textview_back);
        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mSideBarHelper.handleBack();
            }

        });

        menuIcon = (ImageView) findViewById(R.id.setting_imageview_back);
        menuText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    menuIcon.setImageResource(R.drawable.header_title_menu_on);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    menuIcon.setImageResource(R.drawable.header_title_menu);
                }
                // Returning false leaves the touch unconsumed so the click listener still runs.
                return false;
            }
        });

        loginOnlyIcon = (ImageView) findViewById(R.id.setting_imageview_more);

        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = TeachingActivity.class;

    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = TeachingActivity.class;
        if (NetworkUtil.isNetworkAvailable(this)) {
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

        // findViewById returns null when the layout has no view with that id, and this check
        // guards that case. The image is visible only while unread badges exist.
        if (loginOnlyIcon != null) {
            if (MainApp.getInstance().hasUnreadBadges()) {
                loginOnlyIcon.setVisibility(View.VISIBLE);
            } else {
                loginOnlyIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog started in onResume if the activity is destroyed first.
        dismissLoadingDialog();
    }
}
