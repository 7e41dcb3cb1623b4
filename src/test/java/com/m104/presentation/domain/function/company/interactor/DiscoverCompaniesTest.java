/*
 * Runs, in turn, each interactor the company tab loads, all built from the application component
 * against its repositories, and checks which companies each returns and in what order. The
 * browsed-job recommendation is run twice: once from a job number, and once from a comma-separated
 * list of org numbers, which comes back in the order given. The "more companies" call takes the
 * same kind of list. The benefits and ESG themes share one ad interactor that is run with a
 * different type each time. The private helper reduces each company list to its org numbers, so
 * the assertions compare order as well as membership.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.constant.RecommendBlogType;
import com.m104.presentation.domain.constant.RecommendCompanyAdType;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendCompanyADByType;
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendCompanyADResult;
import com.m104.presentation.domain.function.blog.interactor.GetRecommendBlog;
import com.m104.presentation.domain.function.blog.interactor.model.GetRecommendBlogResult;
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendMoreCompanyListResult;
import com.m104.presentation.domain.function.company.interactor.model.GetSearchCompanyFrontPageResult;
import com.m104.presentation.domain.function.company.interactor.model.RecommendCompanyByViewJobsResult;
import com.m104.presentation.domain.model.Company;
import com.m104.presentation.domain.model.company.CompanyReview;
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
 * The company tab's themes as its presenter loads them: the front page's theme tabs and review leaderboard, recommended companies from the browsed jobs' industry
 * (the same ones again while cached, more of them on the "more" page), the benefits and ESG themes from their exposure ads (each with its "more" ad), and the company blog posts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscoverCompaniesTest {

    /**
     * No user is logged in. Every Param here passes null first and an empty string last.
     */
    @Test
    public void companyTabThemesListTheirCompanies() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();

        // The front page names the four theme tabs the presenter requires and ranks the rated companies.
        GetSearchCompanyFrontPageResult.Data page = AppUnderTest.run(new GetRecommendCompanyPage(c.companyRepository(),
                c.threadExecutor(), c.postExecutionThread()), new GetRecommendCompanyPage.Param(null, null, null, "")).getPayload();
        assertEquals(4, page.getTabs().size());
        // The leaderboard is read from the first section that the sections map's values yield, so
        // this relies on that section being the ranked one.
        List<CompanyReview> top = page.getReviewArea().getSectionsMap().values().iterator().next().getReviews();
        // Only the first three reviews are compared, and their order is the ranking.
        assertEquals(Arrays.asList("North Star Logistics", "Harbor Lights Software", "Green Valley Foods"),
                Arrays.asList(top.get(0).getName(), top.get(1).getName(), top.get(2).getName()));

        // The browsed job number "22003" alone leads to one recommended company, "11002".
        RecommendCompanyByViewJobsResult recommended = AppUnderTest.run(
                new GetRecommendCompanyByBrowsedJob(c.companyRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendCompanyByBrowsedJob.Param(null, "22003", null, ""));
        assertTrue(recommended.isSuccessful());
        assertEquals(Collections.singletonList("11002"), orgNos(recommended.getPayload().getCompanies()));
        // Within the tab's 30-minute cache the companies shown before are asked for again, and "more companies"
        // pages the stored recommended numbers.
        RecommendCompanyByViewJobsResult cached = AppUnderTest.run(
                new GetRecommendCompanyByBrowsedJob(c.companyRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendCompanyByBrowsedJob.Param(null, null, "11003,11001", ""));
        // The org numbers come back in the order they were passed ("11003" before "11001"), not
        // sorted.
        assertEquals(Arrays.asList("11003", "11001"), orgNos(cached.getPayload().getCompanies()));
        GetRecommendMoreCompanyListResult more = AppUnderTest.run(
                new GetRecommendMoreCompanyList(c.companyRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetRecommendMoreCompanyList.Param(null, "11002,11003", null));
        // The comma list here is passed as the second argument, where the recommendation call
        // above passes its job number. It comes back in the given order.
        assertEquals(Arrays.asList("11002", "11003"), orgNos(more.getPayload().getCompanies()));

        // One instance serves both ad themes; only the type in each Param differs between the two
        // runs.
        GetRecommendCompanyADByType byType = new GetRecommendCompanyADByType(c.adRepository(), c.threadExecutor(), c.postExecutionThread());
        GetRecommendCompanyADResult benefits = AppUnderTest.run(byType,
                new GetRecommendCompanyADByType.Param(null, RecommendCompanyAdType.BENEFITS, ""));
        // The benefits theme yields "11001" and "11003" in that order, and its payload also
        // carries a separate "more" ad.
        assertEquals(Arrays.asList("11001", "11003"), orgNos(benefits.getPayload().getCompanies()));
        assertEquals("ad-exposure-more-1", benefits.getPayload().getMoreAd().getId());
        GetRecommendCompanyADResult esg = AppUnderTest.run(byType,
                new GetRecommendCompanyADByType.Param(null, RecommendCompanyAdType.ESG, ""));
        // The ESG theme yields only "11002", so the two themes select different companies from the
        // same interactor.
        assertEquals(Collections.singletonList("11002"), orgNos(esg.getPayload().getCompanies()));

        GetRecommendBlogResult blog = AppUnderTest.run(new GetRecommendBlog(c.provideBlogRepositoryRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetRecommendBlog.Param(null, RecommendBlogType.Company));
        // Only the number of company blog posts is checked, not their content.
        assertEquals(2, blog.getPayload().getBlogData().getBlogs().size());
    }

    /**
     * Maps companies to their org numbers in list order, so a list assertion fails if the order
     * differs. An empty input gives an empty list.
     */
    private static List<String> orgNos(List<Company> companies) {
        List<String> orgNos = new ArrayList<>();
        for (Company company : companies) {
            orgNos.add(company.getOrgNo());
        }
        return orgNos;
    }
}
