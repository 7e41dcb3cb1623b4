/*
 * Tests the main screen's tab at index 3, which holds a TabWebViewFragment hosting an
 * AdWebFragment whose web view shows the career content. Each test posts a full-time role through
 * PrefManager, builds MainActivity, selects the tab and lets two seconds pass through
 * AppUnderTest.idle. The tests then locate the resumed fragments with find, which searches child
 * fragment managers depth-first. Link handling is exercised by calling the tab's goByUrl directly
 * with a URL, and every test expects it to return true for its link. Any activity it starts is
 * read from the application's shadow, whose queue is cleared first.
 */
package com.m104.presentation.feature.webview.tab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.feature.webview.adweb.AdWebFragment;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.view.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import static com.m104.presentation.start.AppUnderTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The growth tab opens the career web content for the logged-in user (with the login data in its address), and a
 * link of that content asking for a new window opens the in-app web page without the window action.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GrowthTabTest {

    @Test
    public void growthTabLoadsCareerContentAndOpensWindowLinksInAppPages() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        AppUnderTest.logIn("demo-user");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = main.findViewById(R.id.navigation_tabs);
        // getTabAt returns null past the last tab, so this needs at least four tabs.
        tabs.getTabAt(3).select();
        idle();

        // The search starts at the activity's fragments, because the tab fragment may sit under
        // another fragment.
        TabWebViewFragment tab = find(main.getSupportFragmentManager(), TabWebViewFragment.class);
        assertNotNull(tab);
        // The page its web view loads: the career entry of the API host, with the user's login data.
        AdWebFragment page = find(tab.getChildFragmentManager(), AdWebFragment.class);
        WebView webView = page.getView().findViewById(R.id.myAdWebView);
        // The last URL passed to loadUrl. Its path and its id_ck_n parameter show the career entry
        // was built with the id given to logIn.
        Uri career = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("https", career.getScheme());
        assertEquals("/2.0/interconnect/career/entry", career.getPath());
        assertEquals("demo-user", career.getQueryParameter("id_ck_n"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The cappAction=openWindow pair is dropped and the rest of the query kept:
        // ...?cappAction=openWindow&topic=salary becomes ...?topic=salary in the myAdFullUrl
        // extra.
        assertTrue(tab.goByUrl(webView, "https://blog.example/test?cappAction=openWindow&topic=salary", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://blog.example/test?topic=salary", next.getStringExtra("myAdFullUrl"));
    }

    /** For a user who is not logged in, the content carries no login id, and its login link opens the login page. */
    @Test
    public void loggedOutUserGetsContentWithoutLoginIdAndItsLoginLinkOpensTheLoginPage() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.navigation_tabs)).getTabAt(3).select();
        idle();
        TabWebViewFragment tab = find(main.getSupportFragmentManager(), TabWebViewFragment.class);
        AdWebFragment page = find(tab.getChildFragmentManager(), AdWebFragment.class);
        // Reads the URL the fragment was created with from its arguments, not from the web view.
        Uri career = Uri.parse(page.getArguments().getString(AdWebFragment.MY_AD_FULL_URL_KEY));
        // With no user logged in, the id_ck_n parameter is absent, so getQueryParameter returns
        // null.
        assertEquals(null, career.getQueryParameter("id_ck_n"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(tab.goByUrl(page.getView().findViewById(R.id.myAdWebView), "m104://loginform", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Back from the login that the content's login link opened, the page is reloaded with the login data, its own
     * (percent-encoded) query values kept as they were. */
    @Test
    public void pageReloadedAfterLoginKeepsItsEncodedQuery() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.navigation_tabs)).getTabAt(3).select();
        idle();
        TabWebViewFragment tab = find(main.getSupportFragmentManager(), TabWebViewFragment.class);
        WebView webView = find(tab.getChildFragmentManager(), AdWebFragment.class).getView().findViewById(R.id.myAdWebView);
        // %26 keeps the & inside the title value. The reloaded URL's title decodes to "R&D lead"
        // only if it is still encoded there.
        webView.loadUrl("https://appapi.jobbank.example/2.0/interconnect/career/salary?title=R%26D%20lead");

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(tab.goByUrl(webView, "m104://loginform", false));
        // The login was started for a result, which is why it is read from the activity's shadow
        // rather than the application's queue.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The user is set before the result is delivered, so the reload sees the logged-in id.
        AppUnderTest.logIn("demo-user");
        // Delivers RESULT_OK to the activity for that login intent; the page is reloaded after
        // this.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        idle();

        Uri reloaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/2.0/interconnect/career/salary", reloaded.getPath());
        assertEquals("R&D lead", reloaded.getQueryParameter("title"));
        assertEquals("demo-user", reloaded.getQueryParameter("id_ck_n"));
    }

    /**
     * Walks the manager's fragments in list order and returns the first resumed instance of the
     * type. Otherwise it searches each fragment's own children depth-first, and returns null if
     * nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A matching fragment that is not resumed is skipped, but its children are still
            // searched.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
