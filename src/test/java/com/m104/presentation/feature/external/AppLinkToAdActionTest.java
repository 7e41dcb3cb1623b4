package com.m104.presentation.feature.external;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity;
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import java.util.function.Supplier;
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
 * A link opening the app goes through the link handler to the
 * dynamic-link screen, which has the link turned into an ad action and runs it: a link's cappAction names the
 * page, the old company page's link opens the company its j names, and a job/ path with no action opens that job, its
 * number read from the path's Base36.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLinkToAdActionTest {

    @Test
    public void linksOpenThePagesTheirActionOrPathNames() throws Exception {
        AppUnderTest.start(null);
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);

        Intent company = open("https://m.example/promo?cappAction=companyDetail&action=jobDetail&custno=11001");
        assertEquals(OrgDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("11001", company.getStringExtra("org_no"));

        Intent oldCompanyPage = open("https://m.example/jobbank/custjob/index.php?r=cust&j=11002");
        assertEquals(OrgDetailActivity.class.getName(), oldCompanyPage.getComponent().getClassName());
        assertEquals("11002", oldCompanyPage.getStringExtra("org_no"));

        Intent job = open("https://m.example/job/gza");
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("22006", job.getStringExtra("job_no"));
    }

    /** Opens the link as Android does and returns the page the dynamic-link screen starts. */
    private static Intent open(String link) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(AppLinkRedirectionActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        // The dynamic-link screen is started on top (with the main screen beneath when the app was not running).
        Intent router = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicLinkToAdActivity.class.getName(), router.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        DynamicLinkToAdActivity activity = Robolectric.buildActivity(DynamicLinkToAdActivity.class, router).create().get();
        Supplier<Intent> next = () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            page = next.get();
            Thread.sleep(20);
        }
        assertNotNull(page);
        assertTrue(activity.isFinishing());
        return page;
    }
}
