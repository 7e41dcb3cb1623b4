/*
 * Tests what posted push notifications open when tapped, by feeding payloads to a
 * Robolectric-built messaging service and reading the NotificationManager shadow. The tap helper
 * finds a notification by its text and returns the intents its PendingIntent would start, in
 * order. A multi-intent PendingIntent puts the back-stack screen first and the target last. The
 * second test checks that a notification waiting on a lookup keeps its own title when another push
 * arrives in the meantime.
 */
package com.m104.presentation.firebase.message;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailActivity;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.navigation.NavigationType;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.view.activity.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications: a chat push to a logged-in user posts a notification whose tap opens the main
 * screen's company-chat list with the chat room on top; a push to a browse-record user opens the "who viewed
 * my resume" page; a push that arrives while logged out posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationTest {

    @Test
    public void pushOpensItsTargetScreen() throws Exception {
        AppUnderTest.start(null);
        Application app = RuntimeEnvironment.getApplication();
        // Grants notification permission, so an empty manager in the logged-out case is due to the
        // login state rather than a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push("{\"TYPE\":\"910\",\"title\":\"Harbor Lights Software\",\"MESSAGE\":\"New message\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no user, the push posts no notification at all.
        assertEquals("logged out", 0, shadowOf(notifications).size());

        AppUnderTest.logIn("push-user");
        // The room value in parameter becomes the chat screen's channel_id extra, and channelType
        // "general" maps to CompanyNotifyUserChannelType.GENERAL.
        service.onMessageReceived(push("{\"TYPE\":\"910\",\"title\":\"Harbor Lights Software\",\"MESSAGE\":\"Could you come in?\","
                + "\"unique_key\":\"chat-1\",\"parameter\":[{\"room\":\"r5001\",\"channelType\":\"general\"}]}"));
        // Index 0 is the screen below in the stack and index 1 is the one shown.
        List<Intent> chat = tap(notifications, "Could you come in?");
        assertEquals(MainActivity.class.getName(), chat.get(0).getComponent().getClassName());
        // The main screen gets a NotifyUser navigation type with an empty first argument and the
        // GENERAL channel type.
        assertEquals(new NavigationType.NotifyUser("", CompanyNotifyUserChannelType.GENERAL),
                chat.get(0).getParcelableExtra("BUNDLE_KEY_NAVIGATION_TYPE"));
        assertEquals(CompanyContactUserRealTimeDetailActivity.class.getName(), chat.get(1).getComponent().getClassName());
        assertEquals("r5001", chat.get(1).getStringExtra("channel_id"));

        service.onMessageReceived(push("{\"TYPE\":\"7\",\"title\":\"Resume viewed\",\"MESSAGE\":\"A company viewed your resume\","
                + "\"unique_key\":\"browse-1\"}"));
        List<Intent> browsed = tap(notifications, "A company viewed your resume");
        assertEquals(NavigationType.BrowseUser.INSTANCE, browsed.get(0).getParcelableExtra("BUNDLE_KEY_NAVIGATION_TYPE"));
        // Handling the TYPE 7 push also raised the browsed-push badge count, from 0 to 1 for this
        // user.
        assertEquals(1, UserManager.getInstance().getCurrentBadgeNotify().getBrowsedPush());
    }

    @Test
    public void resumeCheckPushKeepsItsOwnTextWhenAnotherPushFollows() throws Exception {
        AppUnderTest.start(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppUnderTest.logIn("resume-check-user");

        // the second push arrives before the first one's ad lookup answers
        service.onMessageReceived(push("{\"TYPE\":\"301\",\"title\":\"Resume check\",\"MESSAGE\":\"Mei asked to check your resume\","
                + "\"DEEP_LINK\":\"https://www.jobsite.example/ad?cappAction=resumeClinic\"}"));
        // Sent immediately, without idling, so it is handled while the first push's lookup is
        // still open.
        service.onMessageReceived(push("{\"TYPE\":\"7\",\"title\":\"Resume viewed\",\"MESSAGE\":\"A company viewed your resume\","
                + "\"unique_key\":\"browse-2\"}"));
        // Polls for up to 20 seconds while running the main looper, until the first notification
        // appears.
        AppUnderTest.waitFor(() -> notification(notifications, "Mei asked to check your resume") != null);

        Notification check = notification(notifications, "Mei asked to check your resume");
        // The title must still be the first push's own title after the second push was handled.
        assertEquals("Resume check", String.valueOf(check.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull(notification(notifications, "A company viewed your resume"));
    }

    /**
     * The service reads the whole message from the data key "payload" as a JSON string.
     */
    private static RemoteMessage push(String payload) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("payload", payload).build();
    }

    /** The posted notification with this text, or null. */
    private static Notification notification(NotificationManager notifications, String text) {
        // Compares via String.valueOf, so a notification without EXTRA_TEXT compares as "null"
        // instead of throwing.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    /** The intents the notification with this text starts when tapped. */
    private static List<Intent> tap(NotificationManager notifications, String text) {
        // Runs pending main-looper work, so notifications posted through it exist before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // getSavedIntents is set when the PendingIntent was built from several intents.
                // Otherwise the single saved intent is wrapped in a one-element list.
                return shadowOf(n.contentIntent).getSavedIntents() != null
                        ? java.util.Arrays.asList(shadowOf(n.contentIntent).getSavedIntents())
                        : java.util.Collections.singletonList(shadowOf(n.contentIntent).getSavedIntent());
            }
        }
        // Fails the test with the text when no posted notification matches it.
        throw new AssertionError("no notification " + text);
    }
}
