/*
 * Robolectric tests of the in-app web screen that call its JavaScript bridge, the object the web
 * view registers under the name "android", straight from Java, as a page's script would. Each test
 * starts the app through AppUnderTest and launches the screen with a URL. It lets the main looper
 * run two seconds, then clears the application's queue of started activities, so each later check
 * sees only what one bridge call or menu tap started. The credential a page must pass is read back
 * from the screen's own launch intent, so no test depends on its value.
 */
package com.m104.presentation.feature.webview;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import com.m104.presentation.R;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity;
import com.m104.presentation.feature.search.SearchActivity;
import com.m104.presentation.start.AppUnderTest;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An in-app web page gets the "android" bridge: a call carrying the page's credential opens the job it names, a
 * call with another key is ignored, and the page's closeView closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdWebActivityTest {

    @Test
    public void pageBridgeOpensJobsOnlyWithItsCredentialAndClosesTheView() throws Exception {
        // A null base URL makes AppUnderTest start its local backend. It also creates the
        // manifest's content providers, which Robolectric does not create on its own.
        AppUnderTest.start(null);
        // Sets the user through UserManager, as the login screen does, before the screen is built.
        AppUnderTest.logIn("demo-user");
        Intent open = AdWebActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "https://help.example/faq");
        ActivityController<AdWebActivity> controller = Robolectric.buildActivity(AdWebActivity.class, open).setup();
        // Runs two seconds of posted main-looper work before the web view and its bridge are
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AdWebActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.myAdWebView);
        // The shadow keeps each object passed to addJavascriptInterface by its name. The cast
        // fails if the screen registered a different type under "android".
        ServerPageWebAppInterface bridge = (ServerPageWebAppInterface) shadowOf(webView).getJavascriptInterface("android");
        String credential = activity.getIntent().getStringExtra("api_credential");
        // Without this, getNextStartedActivity below could return an activity queued while the
        // screen was being set up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Same type and payload as the next call, so the wrong key is the only reason nothing
        // starts.
        bridge.send("not-the-key", "JOB", "{\"jobno\":\"22001\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the screen's own credential, the jobno value from the JSON reaches the job detail
        // screen as its job_no extra.
        bridge.send(credential, "JOB", "{\"jobno\":\"22001\"}");
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("22001", job.getStringExtra("job_no"));

        // closeView needs no data, so an empty JSON object is enough to finish the screen.
        bridge.appExecute("closeView", "{}");
        assertTrue(activity.isFinishing());
    }

    /** A page's search request opens the job search with the page's (URL-encoded) query as its conditions, a
     * part-time search with the search sources; a call without a type asks the user to update the app. */
    @Test
    public void searchRequestsCarryTheirConditionsAndIncompatibleCallsAskForAnUpdate() throws Exception {
        AppUnderTest.start(null);
        Intent open = AdWebActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "https://help.example/search");
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class, open).setup().get();
        // Here the idle comes after get(), unlike the first test; the bridge lookup only needs it
        // done before the calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebView webView = activity.findViewById(R.id.myAdWebView);
        ServerPageWebAppInterface bridge = (ServerPageWebAppInterface) shadowOf(webView).getJavascriptInterface("android");
        String credential = activity.getIntent().getStringExtra("api_credential");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The query value is percent-encoded and decodes to kws=android&jobArea=6001001000. The
        // screen splits that into the params map, which is why the two keys are asserted
        // separately.
        bridge.send(credential, "SEARCH_FULL_TIME", "{\"query\":\"kws%3Dandroid%26jobArea%3D6001001000\"}");
        Intent fullTime = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), fullTime.getComponent().getClassName());
        // The conditions travel as a Serializable map under the params extra.
        Map<?, ?> conditions = (Map<?, ?>) fullTime.getSerializableExtra("params");
        assertEquals("android", conditions.get("kws"));
        assertEquals("6001001000", conditions.get("jobArea"));

        bridge.send(credential, "SEARCH_PART_TIME", "{\"query\":\"kws%3Dpacker\"}");
        Intent partTime = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("packer", ((Map<?, ?>) partTime.getSerializableExtra("params")).get("kws"));
        // A part-time search differs from the full-time one by also carrying the job_source extra,
        // equal to SearchJobs.Params.getJobSearchSource().
        assertEquals(SearchJobs.Params.getJobSearchSource(), partTime.getStringExtra("job_source"));

        // A null type with a valid credential shows the upgrade toast instead of starting a
        // screen.
        bridge.send(credential, null, "{}");
        assertEquals(activity.getString(R.string.text_app_upgrade_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The toolbar menu's Share opens the system chooser with the page's URL. */
    @Test
    public void menuShareOpensTheChooserWithThePageUrl() throws Exception {
        AppUnderTest.start(null);
        Intent open = AdWebActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "https://help.example/fair");
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The menu button opens a popup window, and the application's shadow records the latest
        // one.
        activity.findViewById(R.id.menu_button).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String share = activity.getString(R.string.txt_webview_menu_share_action);
        // Only direct children of the popup's content view are checked. The loop clicks every
        // child whose text equals the share label, not only the first.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (item instanceof TextView && share.contentEquals(((TextView) item).getText())) {
                item.performClick();
            }
        }
        // The share starts a chooser, and the ACTION_SEND intent sits inside its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the launch URL exactly as it was passed to getLaunchIntent.
        assertEquals("https://help.example/fair", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
