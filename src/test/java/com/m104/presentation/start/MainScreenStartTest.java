/*
 * Walks the app's first start under Robolectric and checks that rotating the screen does not count
 * as a return from the background. Each activity is built and set up directly, and idle() then
 * drains the main looper. The next activity the app asked for is read from the application's
 * shadow, so each start call must come after the click that asked for it. After sign-in, the tabs
 * are selected in a fixed order, and each tab's resumed page is found by a depth-first search
 * through nested fragment managers.
 */
package com.m104.presentation.start;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.launch_screen.LaunchActivity;
import com.m104.presentation.feature.my_profile.MyProfileFragment;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment;
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment;
import com.m104.presentation.view.activity.MainActivity;
import com.m104.presentation.view.fragment.primary.NotificationFragment;
import com.privitra.modules.utils.Back2FrontManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;

import static com.m104.presentation.start.AppUnderTest.idle;
import static com.m104.presentation.start.AppUnderTest.shows;
import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as a user meets it: the application from the manifest, the launcher, the preference wizard of a
 * first start (full-time, then "try it"), and the main screen, where the user signs in and walks the five tabs
 * from the me tab (its tip lays a mask over the window), each showing its first page (the jobs and companies tabs
 * with what the backend stand-in serves).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenStartTest {

    @Test
    public void firstStartLeadsThroughTheWizardToTheFiveMainTabs() throws Exception {
        // The application loads lazily, so this setup runs before the first getApplication() call
        // on the next line creates it.
        AppUnderTest.start(null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        // This fails unless the launcher asked for the wizard, so a first start without the wizard
        // breaks the test here.
        Activity wizard = start(nextStarted(PreferenceWizardV2Activity.class));
        wizard.findViewById(R.id.id_radio_option_1_block).performClick();
        // After each click, idle() runs the work the click posted to the main looper before the
        // next action.
        idle();
        wizard.findViewById(R.id.btn_try_it_on).performClick();
        idle();
        FragmentActivity main = (FragmentActivity) start(nextStarted(MainActivity.class));
        AppUnderTest.logIn("demo-user");
        idle();

        TabLayout tabs = main.findViewById(R.id.navigation_tabs);
        Class<?>[] firstPages = {RecommendJobFragment.class, RecommendCompanyFragment.class,
                NotificationFragment.class, TabWebViewFragment.class, MyProfileFragment.class};
        // what the stand-in serves: a recommended job, a company of the companies tab
        String[] shown = {"Android Engineer", "Harbor Lights Software", null, null, null};
        // The arrays are indexed by tab position, so the tab bar must have exactly as many tabs as
        // there are entries.
        assertEquals(firstPages.length, tabs.getTabCount());
        // The order starts and ends on tab 4 and comes back to it between the other tabs. Each
        // page is therefore reached both first and after leaving another tab.
        for (int i : new int[]{4, 2, 0, 4, 1, 4, 3, 4}) {
            tabs.getTabAt(i).select();
            idle();
            // A tab's page may sit inside a container fragment, and only a resumed instance
            // counts, which skips pages left from tabs visited earlier.
            Fragment page = resumed(main.getSupportFragmentManager(), firstPages[i]);
            assertNotNull("tab " + i + " shows " + firstPages[i].getSimpleName(), page);
            assertNotNull(page.getView());
            // the pages fetch on the app's own threads, so a busy machine may need more than two seconds
            waitFor(() -> shown[i] == null || shows(page.getView(), shown[i]));
        }
    }

    @Test
    public void turningTheScreenIsNoReturnFromTheBackground() throws Exception {
        AppUnderTest.start(null);
        // A one-element array lets the listener lambda increment the count, since captured locals
        // must be effectively final.
        int[] returns = {0};
        Back2FrontManager.with(new Back2FrontManager.Builder(RuntimeEnvironment.getApplication())
                .addKit(activity -> returns[0]++).build());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Setting up the first activity counts as one return to the foreground.
        assertEquals("the first start", 1, returns[0]);
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // count must stay at 1 afterwards.
        screen.recreate();
        idle();
        assertEquals("turning the screen", 1, returns[0]);
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit; a null
        // component throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent nextStarted(Class<?> expected) {
        // Each call removes one intent from the queue, and null means nothing was started since
        // the last read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName() + " to start", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Searches depth first: it checks each fragment, then its children, and returns the first
     * resumed match. It returns null when no instance is resumed.
     */
    private static Fragment resumed(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment;
            }
            Fragment inner = resumed(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
