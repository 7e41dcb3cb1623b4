/*
 * Fetches the home feed's recommended and newest lists in one GetRecommendedJobList call, and the
 * high-reply list through its own interactor. The test checks that each list comes back on the
 * page and size asked for it. The same Pref is used for both calls, and no user is logged in. The
 * helper turns a page into its job numbers in order, so each assertion also checks the order.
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
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each home list pages on its own cursor: a later page of the recommended list leaves the newest list on its first
 * page and size, and the high-reply list reports the page it was asked for.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedPagingTest {

    /**
     * The recommended list is asked for on a later page while the newest list stays on page one,
     * so one list's cursor must not move the other.
     */
    @Test
    public void eachListPagesOnItsOwnCursor() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The preference sets full time, role "1", and empty location and job-title lists, and it
        // is shared by both calls.
        Pref pref = new Pref().setFullTime().setRoleList("1").setLocationList("").setJobTitleList("");

        // The result shows the separate pairs at work: two recommended jobs on a later page with
        // more to come, and the newest list's first three jobs.
        GetRecommendedJobResult feed = AppUnderTest.run(
                new GetRecommendedJobList(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendedJobList.Params(pref, null, 2, 2, 1, 3, 0, 0, null, RecommendJobABTestType.NONE, ""));
        PaginationResult<Job> recommended = feed.getPayload().getRecommendList();
        assertEquals(Arrays.asList("22003", "22005"), jobNos(recommended));
        assertTrue(recommended.hasMorePage());
        PaginationResult<Job> newest = feed.getPayload().getNewList();
        // "22003" appears in both lists, so they are paged separately and not split from one list.
        assertEquals(Arrays.asList("22001", "22002", "22003"), jobNos(newest));

        // The last two numbers ask for page 3 with a page size of 2.
        GetRecommendHighReplyResult highReply = AppUnderTest.run(
                new GetRecommendHighReply(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendHighReply.Params(pref, null, null, RecommendHighReplyType.DEFAULT, "", 3, 2));
        PaginationResult<Job> lastPage = highReply.getPayload().getJobList();
        // The page reported is the one asked for, 3, and it holds only one job because the list
        // ends there.
        assertEquals(3, lastPage.getPage());
        assertEquals(Arrays.asList("22006"), jobNos(lastPage));
        // A short last page reports no more pages, which ends paging for this list.
        assertFalse(lastPage.hasMorePage());
    }

    /**
     * Works for any PaginationResult page and keeps the content order, so the assertions compare
     * order as well as membership.
     */
    private static List<String> jobNos(PaginationResult<Job> page) {
        List<String> jobNos = new ArrayList<>();
        for (Job job : page.getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
