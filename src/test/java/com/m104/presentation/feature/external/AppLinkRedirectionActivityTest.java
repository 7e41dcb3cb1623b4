package com.m104.presentation.feature.external;

import android.content.Intent;
import android.net.Uri;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app-link handler names the action of a link that carries none from its path (job and company searches, job
 * and company pages in their several address forms), keeps an action the link names, and sends a user who has not
 * chosen a startup role to the preference wizard instead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLinkRedirectionActivityTest {

    @Test
    public void actionFromPathOrQueryAndWizardBeforeAStartupRole() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.clearStartupPref();
        assertEquals(PreferenceWizardV2Activity.class.getName(), open("https://m.example/job/22001").getComponent().getClassName());

        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        assertEquals("jobSearch", action("https://m.example/jobs/search?kws=android"));
        assertEquals("custSearch", action("https://m.example/company/search?kws=foods"));
        assertEquals("jobDetail", action("https://m.example/job/22001"));
        assertEquals("companyDetail", action("https://m.example/company/11001"));
        assertEquals("companyDetail", action("https://m.example/cust/11001"));
        assertEquals("companyDetail", action("https://m.example/jobbank/custjob/index.php?r=cust&j=11001"));
        assertEquals("savedJob", action("https://m.example/job/22001?action=savedJob"));
    }

    /** The action the link reaches the dynamic-link screen with. */
    private static String action(String link) {
        Intent router = open(link);
        assertEquals(DynamicLinkToAdActivity.class.getName(), router.getComponent().getClassName());
        return Uri.parse(router.getStringExtra(DynamicLinkToAdActivity.KEY_DYNAMIC_URL)).getQueryParameter("action");
    }

    private static Intent open(String link) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(AppLinkRedirectionActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
