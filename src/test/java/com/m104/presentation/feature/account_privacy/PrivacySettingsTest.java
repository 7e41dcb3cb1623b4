/*
 * Exercises the privacy page against the notification settings stored for a user. Each page is
 * built with Robolectric, and waitFor holds the test until a switch reaches the expected state. A
 * second page then reads back what the first one saved. The close-account page's "close resume"
 * item must start the resume visibility page. The second test covers the confirmation dialog for
 * company news and the locked switch of a user whose resume is on hold.
 */
package com.m104.presentation.feature.account_privacy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import com.m104.presentation.R;
import com.m104.presentation.feature.account.AccountCloseActivity;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privacy page shows the user's stored notification switches; turning one off is saved and still off when the
 * page opens again; and "close resume" on the close-account page leads to the resume visibility page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivacySettingsTest {

    @Test
    public void switchTurnedOffIsStoredAndCloseResumeLeadsToVisibility() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        AccountPrivacyActivity privacy = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        View interview = privacy.findViewById(R.id.btn_notify_interview_settings);
        View eventNews = privacy.findViewById(R.id.btn_event_news_settings);
        // The switches are read only after waitFor sees interview activated, so the stored values
        // have reached the page.
        waitFor(interview::isActivated);
        assertTrue(interview.isActivated());
        // Event news starts off for this user while interview starts on.
        assertFalse(eventNews.isActivated());

        interview.performClick();
        // Waiting for the switch to be enabled again, not just turned off, lets the toggle finish
        // before a new page reads the stored value.
        waitFor(() -> !interview.isActivated() && interview.isEnabled());
        assertFalse(interview.isActivated());

        AccountPrivacyActivity again = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        View interviewAgain = again.findViewById(R.id.btn_notify_interview_settings);
        View notifyUserAgain = again.findViewById(R.id.btn_notify_user_settings);
        // This page waits on the notify-user switch, which stays on. Interview is now expected
        // off, so waiting on it would not show that loading finished.
        waitFor(notifyUserAgain::isActivated);
        assertTrue(notifyUserAgain.isActivated());
        assertFalse(interviewAgain.isActivated());

        AccountCloseActivity close = Robolectric.buildActivity(AccountCloseActivity.class).setup().get();
        // Earlier started activities are cleared, so the next one read is the one from this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        close.findViewById(R.id.item_close_resume).performClick();
        // The activity is read from the application's shadow, not from the close page's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResumeVisibilityActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Turning company news off asks first and is saved once confirmed; a user whose resume is on hold cannot turn
     * it at all.
     */
    @Test
    public void companyNewsOffNeedsConfirmationAndIsLockedWhileTheResumeIsOnHold() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        AccountPrivacyActivity privacy = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        View companyNews = privacy.findViewById(R.id.btn_activity_news_settings);
        // The switch starts on, and the test waits until the page shows that before clicking.
        waitFor(companyNews::isActivated);
        companyNews.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After one click and a main-looper idle the switch is still on, because turning it off
        // first asks for confirmation.
        assertTrue(companyNews.isActivated());
        // The last fragment is taken as the confirmation dialog. Its right button confirms turning
        // the switch off.
        DialogFragment ask = (DialogFragment) privacy.getSupportFragmentManager().getFragments().get(
                privacy.getSupportFragmentManager().getFragments().size() - 1);
        ask.getDialog().findViewById(R.id.right_button).performClick();
        waitFor(() -> !companyNews.isActivated() && companyNews.isEnabled());
        AccountPrivacyActivity again = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        View notifyUserAgain = again.findViewById(R.id.btn_notify_user_settings);
        // As above, the new page waits on the switch that stays on before reading the one expected
        // off.
        waitFor(notifyUserAgain::isActivated);
        assertFalse(again.findViewById(R.id.btn_activity_news_settings).isActivated());

        // Logging in as another user makes the next page load that user's settings.
        AppUnderTest.logIn("resume-hold-user");
        AccountPrivacyActivity onHold = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        View interview = onHold.findViewById(R.id.btn_notify_interview_settings);
        waitFor(interview::isActivated);
        // For the user whose resume is on hold, the company news switch is disabled, so the user
        // cannot change it.
        assertFalse(onHold.findViewById(R.id.btn_activity_news_settings).isEnabled());
    }
}
