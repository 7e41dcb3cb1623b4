/*
 * Logs a user in and follows two jobs of company 11001 through the FollowJob use case, then opens
 * CompanyFollowedJobsActivity for that company. It waits for the ListAdapter to hold both jobs and
 * checks their order and the count text. It then clicks the follow icon on the first row and waits
 * for that job to show as not followed. The row order must stay the same, and a separate
 * GetCompanyFollowJobsCount query must report one followed job for the company.
 */
package com.m104.presentation.feature.followed_jobs;

import android.widget.TextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.follow.interactor.FollowJob;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A company's followed-jobs page lists the jobs followed there, latest first, with their count; unfollowing one
 * from its row reaches the server and leaves the row in place, shown as not followed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyFollowedJobsActivityTest {

    @Test
    public void listsFollowedJobsAndUnfollowsFromARow() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("followed-jobs-user");
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        FollowJob follow = new FollowJob(c.provideFollowRepository(), c.threadExecutor(), c.postExecutionThread());
        // 22001 is followed before 22002, so a latest-first list shows 22002 at position 0.
        AppUnderTest.run(follow, new FollowJob.Param(user, "11001", "22001"));
        AppUnderTest.run(follow, new FollowJob.Param(user, "11001", "22002"));

        CompanyFollowedJobsActivity activity = Robolectric.buildActivity(CompanyFollowedJobsActivity.class,
                CompanyFollowedJobsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "11001", "Harbor Lights Software"))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.followed_jobs_recyclerView);
        // The unchecked cast assumes the list uses a ListAdapter of Job; any other adapter fails
        // here with ClassCastException.
        @SuppressWarnings("unchecked")
        ListAdapter<Job, ?> adapter = (ListAdapter<Job, ?>) list.getAdapter();
        // The jobs load asynchronously. The wait stops only at exactly two items, both followed
        // above.
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("22002", "22001"), jobNos(adapter.getCurrentList()));
        // The expected count text formats R.string.job_follow_already with the string "2", not the
        // number 2.
        assertEquals(activity.getString(R.string.job_follow_already, "2"),
                ((TextView) activity.findViewById(R.id.followed_jobs_count_textView)).getText().toString());

        // Layout binds rows into views, so position 0 has a view holder to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_status_imageView).performClick();
        // getCurrentList is read fresh on each poll because the adapter swaps in a new list when
        // updated.
        waitFor(() -> !adapter.getCurrentList().get(0).isFollowed());
        assertFalse(adapter.getCurrentList().get(0).isFollowed());
        // The unfollowed job keeps its place; unfollowing changes its state, not the list.
        assertEquals(Arrays.asList("22002", "22001"), jobNos(adapter.getCurrentList()));
        // Queries the count through its own use case, so the check covers the unfollow the row
        // sent rather than what the screen shows.
        assertEquals(1, AppUnderTest.run(new GetCompanyFollowJobsCount(c.provideFollowRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyFollowJobsCount.Param(user, "11001")).getPayload().getFollowJobsCount());
    }

    /**
     * Keeps the jobs' order, so the assertions check order as well as content.
     */
    private static List<String> jobNos(List<Job> jobs) {
        List<String> jobNos = new ArrayList<>();
        for (Job job : jobs) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
