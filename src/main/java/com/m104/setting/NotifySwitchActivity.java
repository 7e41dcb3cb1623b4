/*
 * Shows three notification switches that share one server-side bit mask, loads that mask when the
 * screen is created, and saves the whole mask again after each tap. Each toggle's click handler
 * flips its bit in switchValue, disables the tapped toggle and hands the mask to saveNotifySwitch.
 * A load that returns a mask, or a save that succeeds, ends in applyNotifySwitch. That method
 * redraws labels, images and tags from the mask, copies bits 1 and 2 into app-wide flags, and
 * broadcasts bit 4 to the home-screen widget. shownSwitchValue keeps the last drawn mask so that a
 * failed save can roll switchValue back.
 */
package com.m104.setting;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.user.NotifySwitch;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.widget.AppCallWidgetProvider;

import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.IntentBroadcaster;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;

public class NotifySwitchActivity extends BaseActivity {
    private ImageView backButton;
    private ImageView offlineView;
    private RelativeLayout switchContainer;
    private TextView switch1Label, switch2Label, switch3Label;
    private ImageView switch1Toggle, switch2Toggle, switch3Toggle;
    /**
     * Bit mask of the three switches: 1 is the first, 2 the second and 4 the third. For example, 5
     * means the first and third are on. It stays 0 until a load replaces it.
     */
    private int switchValue = 0;
    /**
     * The mask the screen last drew, so a save that doesn't go through can put switchValue back.
     */
    private int shownSwitchValue = 0;
    /**
     * State of the third switch as last drawn. Its click handler reads this flag because
     * applyNotifySwitch sets no tag on the third toggle.
     */
    private boolean switch3Enabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_switch);

        offlineView = (ImageView) findViewById(R.id.offline);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        switchContainer = (RelativeLayout) findViewById(R.id.r_switch);
        switch1Label = (TextView) findViewById(R.id.tv_switch1);
        switch1Toggle = (ImageView) findViewById(R.id.btn_switch1_toggle);
        switch2Label = (TextView) findViewById(R.id.tv_switch2);
        switch2Toggle = (ImageView) findViewById(R.id.btn_switch2_toggle);
        switch3Label = (TextView) findViewById(R.id.tv_switch3);
        switch3Toggle = (ImageView) findViewById(R.id.btn_switch3_toggle);

        switch1Toggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag holds the on/off text written by applyNotifySwitch, so it tells which
                // state is drawn. The bit test keeps a bit from being subtracted or added twice.
                // Example: mask 3 with the first switch shown on gives 3 & 1 == 1, so the mask
                // becomes 2.
                if (switch1Toggle.getTag().toString().equals(getString(R.string.text_switch_on))) {
                    if ((switchValue & 1) == 1)
                        switchValue = switchValue - 1;
                } else {
                    if ((switchValue & 1) != 1)
                        switchValue = switchValue + 1;
                }
                // The toggle stays disabled until the save's progress listener reports that the
                // request has ended, so a second tap can't send while the first is pending.
                switch1Toggle.setEnabled(false);
                // The request carries the whole mask in switchVal, not only the changed bit, with
                // type "1" on every save.
                query = RequestParams.getInstance().getLoginParams();
                query.put("type", "1");
                query.put("switchVal", String.valueOf(switchValue));
                saveNotifySwitch(query);
            }
        });

        switch2Toggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same scheme as the first switch, on bit 2. Example: the second switch is drawn
                // off and the mask is 1, so 1 & 2 == 0 and the mask becomes 3.
                if (switch2Toggle.getTag().toString().equals(getString(R.string.text_switch_on))) {
                    if ((switchValue & 2) == 2)
                        switchValue = switchValue - 2;
                } else {
                    if ((switchValue & 2) != 2)
                        switchValue = switchValue + 2;
                }
                switch2Toggle.setEnabled(false);
                query = RequestParams.getInstance().getLoginParams();
                query.put("type", "1");
                query.put("switchVal", String.valueOf(switchValue));
                saveNotifySwitch(query);
            }
        });

        switch3Toggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is logged on every tap, before the save and whatever its outcome.
                gaUtil.sendEvent("act_answering_status", "setting");
                // Example: mask 6 with the third switch on becomes 2. With it off, mask 2 becomes
                // 6.
                if (switch3Enabled) {
                    if ((switchValue & 4) == 4)
                        switchValue = switchValue - 4;
                } else {
                    if ((switchValue & 4) != 4)
                        switchValue = switchValue + 4;
                }
                switch3Toggle.setEnabled(false);
                query = RequestParams.getInstance().getLoginParams();
                query.put("type", "1");
                query.put("switchVal", String.valueOf(switchValue));
                saveNotifySwitch(query);
            }
        });

        query = RequestParams.getInstance().getLoginParams();
        loadNotifySwitch(query);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume compares this with currentActivityClass to tell whether the last paused screen
        // was this one.
        MainApp.getInstance().lastActivityClass = NotifySwitchActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = NotifySwitchActivity.class;

        // A logged-out user leaves the screen at once, and the network and update checks are
        // skipped.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else if (NetworkUtil.isNetworkAvailable(this)) {
            // The update check runs only when the last paused screen was this same class and
            // isEvaluationShown is still false. The flag is set before the task starts, so later
            // resumes skip the check.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.loading);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }
            offlineView.setVisibility(View.GONE);
        } else {
            offlineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    /**
     * Fetches the stored mask. A result holding an object is redrawn. onFail leaves the screen as
     * it is, onRetry resends the same query, and the progress listener hides the dialog once the
     * request ends.
     */
    private void loadNotifySwitch(final Map<String, String> query) {
        showLoadingDialog(R.string.loading);

        final String mEndpoint = ApiConfig.baseUrl + ApiConfig.apiPath;
        RetrofitManager
                .getInstance(mEndpoint)
                .createService(UserService.class)
                .requestFindNotifySwitch(RequestEncoder.encode(query))
                .enqueue(new ErrorAwareCallBack<BaseResult<NotifySwitch>>(context) {

            @Override
            public void onSuccess(BaseResult<NotifySwitch> result) {
                // A null result or object leaves switchContainer and every toggle untouched.
                if (result != null && (result.getOBJECT() != null)) {
                    applyNotifySwitch(result.getOBJECT());
                }
            }

            @Override
            public void onFail(BaseResult<NotifySwitch> result) {
            }

            @Override
            public void onRetry() {
                loadNotifySwitch(query);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isProgressActing) {
                if (!(isProgressActing)) {
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Posts the mask. A success redraws from the local switchValue through
     * applyNotifySwitch(null), because the reply type carries no mask.
     */
    private void saveNotifySwitch(final Map<String, String> query) {
        showLoadingDialog(R.string.loading);

        final String mEndpoint = ApiConfig.baseUrl + ApiConfig.apiPath;
        RetrofitManager
                .getInstance(mEndpoint)
                .createService(UserService.class)
                .requestNotifySwitch(RequestEncoder.encode(query))
                .enqueue(new ErrorAwareCallBack<BaseResult<ErrorModel>>(context) {

            @Override
            public void onSuccess(BaseResult<ErrorModel> result) {
                // Redrawing also updates shownSwitchValue and rebroadcasts to the widget with the
                // mask just saved.
                applyNotifySwitch(null);
            }

            @Override
            public void onFail(BaseResult<ErrorModel> result) {
                // Only the value is reverted; the images were never changed by the tap. Example:
                // shown 3, the first switch is tapped so the mask becomes 2, the save fails, and
                // the mask goes back to 3.
                switchValue = shownSwitchValue;
            }

            @Override
            public void onRetry() {
                loadNotifySwitch(query);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isProgressActing) {
                if (!(isProgressActing)) {
                    // All three toggles are re-enabled whichever one was tapped, on success and on
                    // failure alike.
                    switch1Toggle.setEnabled(true);
                    switch2Toggle.setEnabled(true);
                    switch3Toggle.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * A null argument keeps the current switchValue, as after a save. A non-null one replaces it
     * with the server's value.
     */
    private void applyNotifySwitch(NotifySwitch notifySwitch) {
        switchContainer.setVisibility(View.VISIBLE);

        if (notifySwitch != null) {
            switchValue = notifySwitch.getNotifySwitch();
        }
        // Recorded before drawing so that it always equals the mask on screen.
        shownSwitchValue = switchValue;

        // Each bit of switchValue holds one switch (1, 2, 4)
        if ((switchValue & 1) == 1) {
            switch1Label.setText(getString(R.string.text_menu_notify_pc) + getString(R.string.text_switch_on));
            switch1Toggle.setTag(getString(R.string.text_switch_on));
            switch1Toggle.setImageResource(R.drawable.switch_on);
            // isDrawerReady mirrors bit 1 and isBadgeReady mirrors bit 2 in app-wide state on
            // MainApp.
            MainApp.getInstance().isDrawerReady = true;
        } else {
            switch1Label.setText(getString(R.string.text_menu_notify_pc) + getString(R.string.text_switch_off));
            switch1Toggle.setTag(getString(R.string.text_switch_off));
            switch1Toggle.setImageResource(R.drawable.switch_off);
            MainApp.getInstance().isDrawerReady = false;
        }

        if ((switchValue & 2) == 2) {
            switch2Label.setText(getString(R.string.text_menu_notify_phone) + getString(R.string.text_switch_on));
            switch2Toggle.setTag(getString(R.string.text_switch_on));
            switch2Toggle.setImageResource(R.drawable.switch_on);
            MainApp.getInstance().isBadgeReady = true;
        } else {
            switch2Label.setText(getString(R.string.text_menu_notify_phone) + getString(R.string.text_switch_off));
            switch2Toggle.setTag(getString(R.string.text_switch_off));
            switch2Toggle.setImageResource(R.drawable.switch_off);
            MainApp.getInstance().isBadgeReady = false;
        }

        switch1Toggle.setEnabled(true);
        switch2Toggle.setEnabled(true);

        // The widget ids found through AppCallWidgetProvider.widgetComponent go into the intent as
        // an int array under EXTRA_APPWIDGET_ID.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] ids = appWidgetManager.getAppWidgetIds(AppCallWidgetProvider.widgetComponent);
        Intent updateIntent = new Intent();
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids);
        // Bit 4 picks the enable or disable action and the matching isEnable extra. The third
        // toggle gets no tag; switch3Enabled holds its state instead.
        if ((switchValue & 4) == 4) {
            switch3Label.setText(getString(R.string.text_app_call_simple_enable_text));
            switch3Enabled = true;
            switch3Toggle.setImageResource(R.drawable.switch_on);
            updateIntent.setAction("com.m104.widget.AppCallWidgetProvider.enable");
            updateIntent.putExtra("isEnable", true);
        } else {
            switch3Label.setText(getString(R.string.text_app_call_simple_disable_text));
            switch3Enabled = false;
            switch3Toggle.setImageResource(R.drawable.switch_off);
            updateIntent.setAction("com.m104.widget.AppCallWidgetProvider.disable");
            updateIntent.putExtra("isEnable", false);
        }
        // The full mask travels with the broadcast, which is sent after every redraw, from a load
        // or from a successful save.
        updateIntent.putExtra("switchVal", switchValue);
        IntentBroadcaster.broadcastToReceivers(context, updateIntent);

        switch3Toggle.setEnabled(true);
    }
}
