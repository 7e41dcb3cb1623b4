/*
 * Follows company 11001 for one user and checks each list that depends on the follow. These are
 * the followed list, the followed-jobs count and list after job 22001 is followed, the recommended
 * companies, the subscribed jobs after subscribing, and the followed list again after unfollowing.
 * The calls act on the same user's state through the my-saved, follow and company repositories, so
 * the order matters. The follow comes before the count, the subscription before the subscribed
 * list, and the unfollow last.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult;
import com.m104.presentation.domain.function.follow.interactor.FollowJob;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobs;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount;
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody;
import com.m104.presentation.domain.model.Company;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A followed company shows in the followed list as the followed page loads it, with the count of the jobs followed
 * there, the companies recommended there are the others, its jobs show on the subscriptions page once subscribed,
 * and it is gone once unfollowed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FollowedCompaniesTest {

    @Test
    public void followedCompanyIsListedWithItsFollowedJobsUntilUnfollowed() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("follow-user");

        // focusBody with the orgDetail source follows the company; FocusAllCompanyNewsTest uses
        // the same call before it reads its settings.
        assertTrue(AppUnderTest.run(new UpdateFocusCompanyStatus(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UpdateFocusCompanyStatus.Param(user, "11001", UpdateFocusCompanyStatusRequestBody.focusBody, "orgDetail")).isSuccessful());
        // The list use case is kept in a variable so it can be rerun after the job follow and
        // after the unfollow.
        GetSavedCompanyList list = new GetSavedCompanyList(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread());
        assertTrue(companyNos(AppUnderTest.run(list, GetSavedCompanyList.Params.forUser(user))).contains("11001"));

        // FollowJob takes the company number and the job number together.
        assertTrue(AppUnderTest.run(new FollowJob(c.provideFollowRepository(), c.threadExecutor(), c.postExecutionThread()),
                new FollowJob.Param(user, "11001", "22001")).isSuccessful());
        // The count is 1 because 22001 is the only job followed at 11001.
        assertEquals(1, AppUnderTest.run(new GetCompanyFollowJobsCount(c.provideFollowRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyFollowJobsCount.Param(user, "11001")).getPayload().getFollowJobsCount());
        List<Job> followedJobs = AppUnderTest.run(new GetCompanyFollowJobs(c.provideFollowRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyFollowJobs.Params(user, "11001", 20, 1)).getPayload().getJobs().getContent();
        assertEquals("22001", followedJobs.get(0).getJobNo());
        // getContent holds Objects, so the entry is cast to Company; get(0) assumes 11001 comes
        // first, since it is the only company followed.
        Company followed = (Company) AppUnderTest.run(list, GetSavedCompanyList.Params.forUser(user)).getPayload().getContent().get(0);
        // The followed list's entry carries the same followed-job count that the count call
        // returned.
        assertEquals(1, followed.getFollowedJobCount());
        // The followed page's recommendations leave out the companies followed.
        List<String> recommended = new ArrayList<>();
        for (Company company : AppUnderTest.run(new GetRecommendCompanyList(c.companyRepository(), c.threadExecutor(),
                c.postExecutionThread()), GetRecommendCompanyList.Params.forUser(user)).getPayload().getContent()) {
            recommended.add(company.getOrgNo());
        }
        // List.of needs Java 9 or later, and the comparison checks order, so 11002 must come
        // before 11003.
        assertEquals(List.of("11002", "11003"), recommended);

        // Subscribing to the company lists its open jobs on the subscriptions page.
        assertTrue(AppUnderTest.run(new SubscribeCompanyUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                SubscribeCompanyUseCase.Params.forUserAndOrg(user, "11001")).isSuccessful());
        List<Job> subscribed = AppUnderTest.run(new GetSubscribedJobList(c.mySavedRepository(), c.threadExecutor(),
                c.postExecutionThread()), GetSubscribedJobList.Params.forUser(user)).getPayload().getContent();
        // Two jobs are listed after subscribing, more than the single job followed above, so this
        // list is not limited to followed jobs.
        assertEquals(2, subscribed.size());

        assertTrue(AppUnderTest.run(new UnFocusCompany(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UnFocusCompany.Param(user, Collections.singletonList("11001"))).isSuccessful());
        // UnFocusCompany takes a list of companies, here only 11001; after it runs, the followed
        // list no longer holds that company.
        assertFalse(companyNos(AppUnderTest.run(list, GetSavedCompanyList.Params.forUser(user))).contains("11001"));
    }

    /**
     * Asserts success, then casts each entry to Company, so an entry of another type fails with a
     * ClassCastException.
     */
    private static List<String> companyNos(PerformCompanySearchResult result) {
        assertTrue(result.isSuccessful());
        List<String> companyNos = new ArrayList<>();
        for (Object company : result.getPayload().getContent()) {
            companyNos.add(((Company) company).getOrgNo());
        }
        return companyNos;
    }
}
