/*
 * Checks the download path of the in-app web page. The test calls the web view's registered
 * DownloadListener as the web engine would for a data: URL, then reads what the
 * NotificationManager shadow recorded. Exactly one notification must be posted, with the download
 * text, on a channel that the manager also knows. A notification posted on a channel that was
 * never created therefore fails the test.
 */
package com.m104.presentation.feature.webview.adweb;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.m104.presentation.R;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.start.AppUnderTest;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A file the page hands over as a data: URL is saved, and the user is told so by a notification on an existing channel. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdWebFragmentTest {

    @Test
    public void dataUrlDownloadPostsItsNotificationOnAnExistingChannel() throws Exception {
        AppUnderTest.start(null);
        Intent open = AdWebActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "https://help.example/forms");
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebView webView = activity.findViewById(R.id.myAdWebView);

        // Arguments follow onDownloadStart(url, userAgent, contentDisposition, mimetype,
        // contentLength): a base64 data URL with an application/pdf type and an empty content
        // disposition.
        shadowOf(webView).getDownloadListener().onDownloadStart(
                "data:application/pdf;base64,JVBERi0xLjQK", "Mozilla/5.0", "", "application/pdf", 9);
        // Runs any saving or notifying work that the listener posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(activity.getString(R.string.webview_file_download),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.get(0).getChannelId());
        // A channel id alone is not enough; the manager must return a registered channel for it.
        assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId()));
    }
}
