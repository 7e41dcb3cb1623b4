/*
 * Checks that a push with an in-app style, arriving while a screen of the app is open, shows on
 * that screen instead of as a system notification. The test opens AccountActivity for a logged-in
 * user and hands the push payload straight to a Robolectric-built messaging service. It then looks
 * for the bottom sheet among the screen's fragments. The title asserted is the one inside
 * UI_STYLE.INNER_PUSH, not the payload's top-level title.
 */
package com.m104.presentation.firebase.message;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.firebase.messaging.RemoteMessage;
import com.m104.presentation.R;
import com.m104.presentation.feature.account.AccountActivity;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.view.dialog.AppCommonBottomSheetDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Push notifications, an interview push with an in-app style that arrives while a screen of the app is open: it is shown on
 * that screen as the in-app bottom sheet, with the style's title.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InnerPushTest {

    @Test
    public void innerPushShowsOnTheOpenScreen() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("demo-user");
        // AccountActivity is just an open screen of the app; the sheet must attach to its fragment
        // manager.
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        idle();

        // create() runs the service's onCreate, so onMessageReceived can be called directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("payload",
                "{\"TYPE\":\"922\",\"title\":\"Interview\",\"MESSAGE\":\"You have arrived\",\"UI_STYLE\":{\"INNER_PUSH\":"
                        + "{\"TITLE\":\"You have arrived for your interview\",\"CONTENT\":\"They know you are here.\","
                        + "\"BUTTONS\":[{\"TEXT\":\"Need help\",\"REDIRECT_AD\":\"https://www.jobsite.example/ad\"}]}}}").build());
        // Lets the main looper run the work that adds the sheet.
        idle();

        // If there is more than one bottom sheet, the loop keeps the last one in the list.
        AppCommonBottomSheetDialogFragment sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppCommonBottomSheetDialogFragment) {
                sheet = (AppCommonBottomSheetDialogFragment) fragment;
            }
        }
        assertNotNull("no in-app bottom sheet", sheet);
        // The sheet's view holds the INNER_PUSH TITLE, not the top-level "Interview".
        assertEquals("You have arrived for your interview",
                ((TextView) sheet.requireView().findViewById(R.id.titleTextView)).getText().toString());
    }
}
