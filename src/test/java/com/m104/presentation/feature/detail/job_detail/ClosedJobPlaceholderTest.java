/*
 * Builds a JobDetailPagePresenter by hand from the application component's repositories and
 * executors. Its view is a dynamic proxy that records each call the presenter makes. load() asks
 * the presenter for one job and pumps the main looper until the view has been told to show the job
 * or to finish, or until eight seconds pass, then returns the recorded calls. Job 22001 must lead
 * to showJobData without finishView. Job 22007 must lead to openJobEmptyActivity with its number
 * and name, then finishView, and never showJobData. Each load builds a fresh presenter and call
 * list, so the first job's calls cannot leak into the second's checks.
 */
package com.m104.presentation.feature.detail.job_detail;

import android.content.Context;
import android.os.Looper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.ad.interactor.GetAdCareerFairPromotionalInformation;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.browse_history.interactor.AddJobBrowseHistory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.follow.interactor.FollowJob;
import com.m104.presentation.domain.function.follow.interactor.UnFollowJob;
import com.m104.presentation.domain.function.job.interactor.GetJobDetail;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.interactor.LogTrack;
import com.m104.presentation.domain.function.util.interactor.TrackSimilarJob;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.helpers.AdJobHelper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job page's presenter routes by the job's answer: an open job is shown, a closed one (no longer published)
 * opens the closed-job placeholder with the job's name and the page finishes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClosedJobPlaceholderTest {

    @Test
    public void closedJobOpensThePlaceholderAndOpenJobIsShown() throws Exception {
        AppUnderTest.start(null);

        // 22001 is expected to load as an open job.
        List<String> open = load("22001");
        // Passing the call list as the message prints every recorded view call if an assertion
        // fails.
        assertTrue(open.toString(), open.contains("showJobData"));
        assertFalse(open.toString(), open.contains("finishView"));

        // 22007 is expected to answer as closed.
        List<String> closed = load("22007");
        assertTrue(closed.toString(), closed.contains("openJobEmptyActivity 22007 Front Desk Night Clerk"));
        assertTrue(closed.toString(), closed.contains("finishView"));
        assertFalse(closed.toString(), closed.contains("showJobData"));
    }

    /** The view calls the presenter makes while it loads the job, in order, with openJobEmptyActivity's arguments. */
    private static List<String> load(String jobNo) throws InterruptedException {
        // getInstance and the component are only usable after AppUnderTest.start at the top of the
        // test.
        MainApplication app = MainApplication.getInstance();
        ApplicationComponent c = app.getApplicationComponent();
        // Arguments are positional and must match the presenter constructor's order. Each use case
        // takes its repository plus the component's thread executor and post-execution thread. The
        // AdJobHelper gets a bare Robolectric activity, since it needs one to be built.
        JobDetailPagePresenter presenter = new JobDetailPagePresenter(
                new GetJobDetail(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetSimilarJob(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetAdCareerFairPromotionalInformation(c.adRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UnsaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new FollowJob(c.provideFollowRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UnFollowJob(c.provideFollowRepository(), c.threadExecutor(), c.postExecutionThread()),
                new CheckCanApply(c.applyHistoryRepository(), c.threadExecutor(), c.postExecutionThread()),
                new AddJobBrowseHistory(c.browseHistoryRepository(), c.threadExecutor(), c.postExecutionThread()),
                new TrackSimilarJob(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetUrlWithUserData(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new LogTrack.NabiJobAnalyzeUseCase(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetSearchFilterOptionsByKey(c.filterRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetReportUrl(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new KnockUrls(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                FirebaseAnalytics.getInstance(app),
                new AdJobHelper(Robolectric.buildActivity(android.app.Activity.class).create().get()),
                new GetFirebaseJobInfoAction(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()));
        // The list is synchronized so calls recorded from any thread cannot race the contains
        // checks in the polling loop.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // The proxy implements only the view interface. Every method called on it, including
        // toString, goes through this handler and is recorded.
        presenter.setView((JobDetailPageContract.View) Proxy.newProxyInstance(JobDetailPageContract.View.class.getClassLoader(),
                new Class<?>[]{JobDetailPageContract.View.class}, (proxy, method, args) -> {
                    // For openJobEmptyActivity the first two arguments are joined with spaces,
                    // giving for example "openJobEmptyActivity 22007 Front Desk Night Clerk".
                    // Every other call is recorded by name alone.
                    calls.add(method.getName().equals("openJobEmptyActivity") ? "openJobEmptyActivity " + args[0] + " " + args[1] : method.getName());
                    Class<?> type = method.getReturnType();
                    // A proxy handler that returns null for a primitive return type makes the call
                    // throw NullPointerException, so boolean and int methods get false and 0.
                    if (type == boolean.class) {
                        return false;
                    } else if (type == int.class) {
                        return 0;
                    } else if (Context.class.isAssignableFrom(type)) {
                        return app;
                    } else if (method.getName().equals("toString")) {
                        return "view";
                    }
                    // Any other method, void or returning an object, gets null.
                    return null;
                }));
        // Loads the job with an empty second argument and the Default source page.
        presenter.loadJobFor(jobNo, "", JobFromUiSourcePage.Default);
        // The loop ends on showJobData, finishView or the 8000 ms deadline. Timing out does not
        // fail the test by itself; the caller's assertions decide.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end
                && !calls.contains("showJobData") && !calls.contains("finishView"); ) {
            // idle runs tasks already queued on the main looper, and the short sleep gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Returns a copy so the caller reads a snapshot that no longer changes.
        return new ArrayList<>(calls);
    }
}
