/*
 * Saves job 22001 for a logged-in user, reads the saved list with the ALL filter, removes the job
 * and reads the list again. Both reads build the list request the same way, so the only difference
 * between them is the unsave call in between. The checks test membership only, so other saved jobs
 * may appear in the list without failing it.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.feature.saved_job.SaveJobFilter;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A saved job shows in the user's saved list, as the saved jobs page loads it, and is gone once removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedJobsTest {

    @Test
    public void savedJobIsListedUntilRemoved() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("demo-user");

        // The third argument is empty here, as it is in the unsave call below.
        SimpleResult saved = AppUnderTest.run(new SaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                SaveJobUseCase.Params.forUserAndJob(user, "22001", ""));
        assertTrue(saved.isSuccessful());
        GetSavedJobList list = new GetSavedJobList(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread());
        // Passing the ALL filter's type keeps the list from being narrowed, so the saved job is
        // found under whatever filter it would fall into.
        assertTrue(jobNos(AppUnderTest.run(list, GetSavedJobList.Params.forUser(user, SaveJobFilter.ALL.getType()))).contains("22001"));

        SimpleResult removed = AppUnderTest.run(new UnsaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                UnsaveJobUseCase.Params.forUserAndJob(user, "22001", ""));
        assertTrue(removed.isSuccessful());
        // The same request as before; contains returning false shows that the unsave took effect.
        assertFalse(jobNos(AppUnderTest.run(list, GetSavedJobList.Params.forUser(user, SaveJobFilter.ALL.getType()))).contains("22001"));
    }

    /**
     * Asserts success before it collects the job numbers in list order.
     */
    private static List<String> jobNos(PerformJobSearchResult result) {
        assertTrue(result.isSuccessful());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
