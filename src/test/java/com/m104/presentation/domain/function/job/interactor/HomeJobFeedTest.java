/*
 * Checks the home feed use cases against the app started by AppUnderTest. One
 * GetRecommendedJobList run with a full-time preference yields both the new list and the
 * recommended list, and one GetRecommendHighReply run with the same preference yields the
 * high-reply list. Each run passes a one-element company list, a different company in each. Both
 * use cases take their repository and executors from the same application component, so they read
 * the same job data.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.constant.RecommendHighReplyType;
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendHighReplyResult;
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult;
import com.m104.presentation.domain.function.job.interactor.model.RecommendJobABTestType;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home job tab's three lists, as its presenters load them from the startup preference: recommended and newest
 * from one request, high-reply from its own; each holds the preferred role's jobs less the excluded companies.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobFeedTest {

    @Test
    public void feedListsThePreferredJobsNewestFirstLessExcludedCompanies() throws Exception {
        // Starts the app first, since the component on the next line is taken from the application
        // instance.
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The same Pref object feeds both requests below, so both lists are drawn for the same
        // role and location.
        Pref pref = new Pref().setFullTime().setRoleList("1").setLocationList("6001000000").setJobTitleList("");

        // The two requests pass different company numbers (11002 here, 11003 below), so each list
        // is checked against its own expected job numbers.
        GetRecommendedJobResult feed = AppUnderTest.run(
                new GetRecommendedJobList(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendedJobList.Params(pref, null, 1, 40, 1, 40, 0, 0, Collections.singletonList("11002"),
                        RecommendJobABTestType.NONE, ""));
        assertTrue(feed.isSuccessful());
        // assertEquals on a List checks order as well, so a change in how the new list is sorted
        // fails here even if the same four jobs come back.
        assertEquals(Arrays.asList("22001", "22002", "22005", "22006"), jobNos(feed.getPayload().getNewList().getContent()));
        // Only the size of the recommended list is checked, so its order and members may change
        // without failing.
        assertEquals(4, feed.getPayload().getRecommendList().getContent().size());

        GetRecommendHighReplyResult highReply = AppUnderTest.run(
                new GetRecommendHighReply(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendHighReply.Params(pref, null, Collections.singletonList("11003"), RecommendHighReplyType.DEFAULT, "", 1, 40));
        assertTrue(highReply.isSuccessful());
        // containsAll on three distinct numbers plus the size check on the next line together pin
        // the list to exactly these three jobs, in any order.
        assertTrue(jobNos(highReply.getPayload().getJobList().getContent()).containsAll(Arrays.asList("22001", "22002", "22003")));
        assertEquals(3, highReply.getPayload().getJobList().getContent().size());
    }

    /**
     * Maps jobs to their job numbers in list order, so the assertions compare numbers rather than
     * Job objects; an empty list gives an empty result.
     */
    private static List<String> jobNos(List<Job> jobs) {
        List<String> jobNos = new ArrayList<>();
        for (Job job : jobs) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
