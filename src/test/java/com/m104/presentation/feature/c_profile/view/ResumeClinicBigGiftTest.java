/*
 * Drives the resume detail screen and the clinic gift page under Robolectric, in the app started
 * by AppUnderTest. openDetail builds the detail activity for resume 1001 and waits for its title.
 * nextStarted then takes the intent that activity started from Robolectric's shadow, and the gift
 * page is built from that same intent. The first test checks the page's content, its dismiss
 * button and the milestone that reopens it; the second feeds the banner a down touch and then a
 * cancel. Each test starts the app and logs in its own user before opening any screen.
 */
package com.m104.presentation.feature.c_profile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.HorizontalMilestoneView;
import com.m104.presentation.feature.c_profile.view.gift.InfiniteViewPager;
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.start.AppUnderTest;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift page of a completed resume: its detail page opens it once with the clinic's advisors the backend
 * recommends for that resume; its button closes it, and the detail page's 1.0 milestone opens it again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeClinicBigGiftTest {

    @Test
    public void completedResumeOpensTheGiftPageWithTheClinicsAdvisors() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("gift-user");
        Activity detail = openDetail();
        // The detail page starts the gift page by itself; nothing is clicked before this intent is
        // read.
        Intent gift = nextStarted(detail);
        assertEquals(ResumeClinicBigGiftActivity.class.getName(), gift.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ResumeClinicBigGiftActivity.class, gift).setup().get();
        View screen = page.getWindow().getDecorView();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(screen, "Software resume is complete!")
                && AppUnderTest.shows(screen, "Advisor Chen") && AppUnderTest.shows(screen, "Senior HR manager"));
        page.findViewById(R.id.id_btn_do_not).performClick();
        assertTrue(page.isFinishing());

        HorizontalMilestoneView milestones = detail.findViewById(R.id.cp_detail_milestone_static);
        // Picks the first milestone whose progress is exactly 1.0f; get() throws if none has it,
        // so the detail page must have built that milestone.
        milestones.getMilestone().stream().filter(m -> m.getProgress() == 1.0f).findFirst().get().getView().performClick();
        // The intent read at the start was already taken off the shadow's queue, so this one comes
        // from the milestone click.
        assertEquals(ResumeClinicBigGiftActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void advisorBannerTurnsAgainAfterADragThatIsCancelled() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("gift-drag-user");
        Activity page = Robolectric.buildActivity(ResumeClinicBigGiftActivity.class, nextStarted(openDetail())).setup().get();
        InfiniteViewPager banner = page.findViewById(R.id.id_viewpager);
        // A finger goes down on the banner, then a parent takes the gesture over and cancels it.
        banner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so both
        // events share down time 0 and the cancel comes 50 ms in, at the same point.
        banner.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 10f, 10f, 0));
        assertFalse(banner.isStoping());
    }

    private static Activity openDetail() throws InterruptedException {
        Activity detail = Robolectric.buildActivity(ResumeDetailOverviewActivity.class, ResumeDetailOverviewActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), ResumeDetailParam.createBasic("1001", ResumeType.NORMAL, true), null))
                .setup().get();
        View screen = detail.getWindow().getDecorView();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(screen, "Software resume"));
        return detail;
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the reference and later checks do not read past it; the AtomicReference also lets the
        // lambda hold a value it changes.
        AppUnderTest.waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        return started.get();
    }
}
