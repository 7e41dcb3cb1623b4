/*
 * A logged-in user picks a company through the name autocomplete, excludes it with
 * ExcludeCompany.Add, and later removes it with ExcludeCompany.Remove. After each change the test
 * reads the exclusion list and runs the same "android" job search. The search helper never puts an
 * exclusion in its filter map. When a job drops out and comes back, the change therefore comes
 * from the exclusion stored for the user, not from the request.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetCompanyName_Factory;
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.domain.model.company.ExcludeCompanyData;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A logged-in user excludes a company on the search filter page, picked from the names its typed words suggest: it
 * is listed there, its jobs leave the search results, and once removed they come back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExcludeCompaniesFromSearchTest {

    /**
     * The search is run after each change, so the same query shows "22001" gone and then back.
     */
    @Test
    public void excludedCompanysJobsLeaveTheResultsUntilRemoved() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("exclude-user");
        // The list interactor is reused for the read after the add and again after the remove.
        GetExcludeCompanyList list = new GetExcludeCompanyList(c.companyRepository(), c.threadExecutor(), c.postExecutionThread());
        // The company is picked from the names the typed words suggest.
        AutoComplete.GetCompanyName names = AutoComplete_GetCompanyName_Factory.newInstance(c.resumeCprofileRepository(),
                c.threadExecutor(), c.postExecutionThread());
        // "harbor" suggests "11001" first, and that is the number excluded below.
        assertEquals("11001", AppUnderTest.run(names, AutoComplete.Params.forKeyword(user, "harbor")).getPayload().get(0).getId());
        // The two-word query "valley foods" narrows the suggestions to exactly one company.
        List<? extends AutoCompleteEntry> foods = AppUnderTest.run(names, AutoComplete.Params.forKeyword(user, "valley foods")).getPayload();
        assertEquals(1, foods.size());
        assertEquals("Green Valley Foods", foods.get(0).getName());

        assertTrue(AppUnderTest.run(new ExcludeCompany.Add(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new ExcludeCompany.Add.Params(user, "11001")).isSuccessful());
        // The list entry pairs the excluded number with the company's name, and ExcludeCompanyData
        // is compared by equals.
        assertEquals(Collections.singletonList(new ExcludeCompanyData("11001", "Harbor Lights Software")),
                excluded(AppUnderTest.run(list, new GetExcludeCompanyList.Params(user))));
        // With "11001" excluded, only "22006" is left, so "22001" is the excluded company's job.
        assertEquals(Collections.singletonList("22006"), search(c, user));

        assertTrue(AppUnderTest.run(new ExcludeCompany.Remove(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new ExcludeCompany.Remove.Params(user, "11001")).isSuccessful());
        assertTrue(excluded(AppUnderTest.run(list, new GetExcludeCompanyList.Params(user))).isEmpty());
        // After the remove, both jobs come back in the order "22001", "22006".
        assertEquals(Arrays.asList("22001", "22006"), search(c, user));
    }

    /**
     * Asserts success before reading the payload, so a failed read is reported as such.
     */
    private static List<ExcludeCompanyData> excluded(GetOrgFilterListResult result) {
        assertTrue(result.isSuccessful());
        return result.getPayload().getExcludeList();
    }

    /**
     * The filter map is always empty, so the results only ever change with the user's stored
     * exclusions. The keyword, order and paging are fixed.
     */
    private static List<String> search(ApplicationComponent c, User user) throws Exception {
        PerformJobSearchResult result = AppUnderTest.run(new SearchJobs(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SearchJobs.Params(user, "android", new HashMap<>(), JobInfoRepository.JobSearchOrderBy.RELEVANCE, 1, 40,
                        SearchJobs.Params.getJobSearchSource()));
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
