/*
 * Opens JobDetailActivity through its launch intent for a job number and checks the text under the
 * window's decor view with AppUnderTest.shows. For job 22001, three seconds of main-looper time
 * pass, after which the page must still be open and show the job's description. For job 99999, the
 * test waits until the retry button's text appears.
 */
package com.m104.presentation.feature.detail.job_detail;

import android.app.Activity;
import android.os.Looper;
import com.m104.presentation.R;
import com.m104.presentation.start.AppUnderTest;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job page as a tap on a job opens it: the page lays out its sections and shows the job's description; a job that
 * fails to load shows its retry control.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobDetailActivityTest {

    @Test
    public void jobPageShowsTheJob() throws Exception {
        AppUnderTest.start(null);
        Activity page = Robolectric.buildActivity(JobDetailActivity.class,
                JobDetailActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication(), "22001", "")).setup().get();
        // idleFor moves the main looper's clock forward three seconds, running tasks due in that
        // window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A page that finished itself would mean the presenter rejected the job.
        assertFalse(page.isFinishing());
        assertTrue(shows(page.getWindow().getDecorView(), "Build and maintain our Android booking app in Kotlin."));
    }

    @Test
    public void jobThatFailsToLoadShowsRetry() throws Exception {
        AppUnderTest.start(null);
        Activity page = Robolectric.buildActivity(JobDetailActivity.class,
                JobDetailActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication(), "99999", "")).setup().get();

        // The expected text comes from the app's own string resource, so it follows any change to
        // the retry label.
        AppUnderTest.waitFor(() -> shows(page.getWindow().getDecorView(), page.getString(R.string.btn_load_retry)));
    }
}
