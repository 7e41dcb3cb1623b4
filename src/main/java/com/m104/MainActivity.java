package com.m104;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m104.util.SyncBackgroundTask;

import java.util.Map;

import unnamed.NetworkUtil;
import unnamed.SlidingMenuController;

/**
 * The first old home screen (the one before HomePageActivity): a header with the side-menu
 * button, a search entry, and the notice line. On start it runs SyncBackgroundTask, which loads the
 * menu, badges, ads and regions and then calls updateUIState and setRegions here.
 */
public class MainActivity extends BaseActivity {

    private TextView noticeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        MainApp.getInstance().mainActivity = this;
        mSideBarHelper = new SlidingMenuController(this);

        noticeView = (TextView) findViewById(R.id.main_notice);
        findViewById(R.id.main_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSideBarHelper.toggleMenu();
            }
        });
        findViewById(R.id.main_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getInstance().mobile_entrance = "search";
                startActivity(new Intent(MainActivity.this, SearchJobFormTabActivity.class));
            }
        });

        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoadingDialog(R.string.waiting);
            new SyncBackgroundTask(this).execute((Map<String, String>) null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = MainActivity.class;
        updateUIState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = MainActivity.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (MainApp.getInstance().mainActivity == this) {
            MainApp.getInstance().mainActivity = null;
        }
    }

    /** Redraws the side menu (login state, items and badges). */
    public void updateUIState() {
        updateSideBar();
    }

    /** The regions came with the synced data; the menu that lists them is redrawn. */
    public void setRegions() {
        updateSideBar();
    }

    /** Shows the server's notice text, when there is one. */
    public void updateNoticeStatus() {
        String notice = MainApp.getInstance().notificationMessage;
        noticeView.setText(notice);
        noticeView.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
    }

    /** Called after the update check when there is nothing else to refresh. */
    public void doNothing() {
    }
}
