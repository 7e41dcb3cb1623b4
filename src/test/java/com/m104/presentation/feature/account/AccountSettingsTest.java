/*
 * Drives the account page through two settings flows. The startup role switch goes from
 * AccountActivity to PreferenceSwitchActivity and then to a confirm dialog, and the stored startup
 * preference ends up part-time. Dark mode goes from AccountActivity to DarkModeSettingActivity.
 * Its result is handed back by hand, and the account page's label and the process-wide night mode
 * are checked. The @After hook resets the night mode for the next test.
 */
package com.m104.presentation.feature.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.feature.dark_mode.DarkModeSettingActivity;
import com.m104.presentation.feature.dark_mode.model.DarkModeDataState;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import static com.m104.presentation.start.AppUnderTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the account settings: the startup role switch, once confirmed, turns a full-time seeker's start into
 * part-time; dark mode chosen on its page is stored, shown on the account page and applied to the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountSettingsTest {

    @Test
    public void startupRoleSwitchesAndDarkModeChoiceIsApplied() throws Exception {
        AppUnderTest.start(null);
        // The full-time start is stored before login and before the page is built, so the switch
        // has a full-time role to change.
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        AppUnderTest.logIn("demo-user");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        idle();

        account.findViewById(R.id.btn_switch).performClick();
        // The account page starts the switch for a result, so the request is read from the
        // for-result queue.
        Intent switchIntent = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(PreferenceSwitchActivity.class.getName(), switchIntent.getComponent().getClassName());
        // The switch page is built from the recorded intent so that it gets the same extras the
        // account page sent.
        PreferenceSwitchActivity roleSwitch = Robolectric.buildActivity(PreferenceSwitchActivity.class, switchIntent).setup().get();
        roleSwitch.findViewById(R.id.btn_switch).performClick();
        idle();
        // The last DialogFragment found is taken as the confirmation. If none is shown, confirm
        // stays null and the click below throws.
        DialogFragment confirm = null;
        for (Fragment fragment : roleSwitch.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                confirm = (DialogFragment) fragment;
            }
        }
        // The right button confirms. Only after it and idle() is the stored role expected to be
        // part-time.
        confirm.getDialog().findViewById(R.id.right_button).performClick();
        idle();
        assertTrue(PrefManager.INSTANCE.getLastStartupPref().isRolePartTime());

        account.findViewById(R.id.btn_dark_mode).performClick();
        ShadowActivity.IntentForResult darkModeRequest = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(DarkModeSettingActivity.class.getName(), darkModeRequest.intent.getComponent().getClassName());
        DarkModeSettingActivity darkMode = Robolectric.buildActivity(DarkModeSettingActivity.class, darkModeRequest.intent).setup().get();
        RecyclerView rows = darkMode.findViewById(android.R.id.list);
        // Without a window, nothing lays out the list, so it is measured and laid out by hand at
        // 1080 by 1920 to create the row views.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // The row's adapter position is the mode's status value.
        rows.findViewHolderForAdapterPosition(DarkModeDataState.MODE_NIGHT_OPEN.getStatus()).itemView.performClick();
        // Leaving the page must set RESULT_OK, which the account page relies on to refresh.
        darkMode.goBack();
        assertEquals(Activity.RESULT_OK, shadowOf(darkMode).getResultCode());
        // Robolectric does not deliver the result by itself, so it is handed to the account page
        // with the same intent.
        shadowOf(account).receiveResult(darkModeRequest.intent, Activity.RESULT_OK, null);
        assertEquals(DarkModeDataState.MODE_NIGHT_OPEN.getStatusDesc(), ((TextView) account.findViewById(R.id.tv_dark_mode)).getText().toString());
        // Choosing the night row sets the app-wide default night mode, not just the label.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The night mode is the process's; the next test starts from the system's. */
    @After
    public void followTheSystemAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
