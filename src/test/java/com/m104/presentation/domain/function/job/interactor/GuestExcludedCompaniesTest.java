/*
 * A guest (null user) excludes a company and the exclusion is kept on the device. The list
 * interactor still returns the company's name with its number. The search is built as a guest's
 * result page builds it: the locally stored numbers are joined with commas under the ExcludeCustNo
 * filter key. ExcludeCompany.RemoveAll then clears the stored list, and a fresh read shows it
 * empty. Unlike the logged-in flow, the search here only leaves the company out because its number
 * is put in the filter map.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.domain.model.company.ExcludeCompanyData;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.helpers.SharedPreferenceHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A guest's excluded companies live on the device: the list shows them by the names the server looks up, and the
 * search the result page builds for a guest sends them, so their jobs are left out; clearing all empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuestExcludedCompaniesTest {

    /**
     * The add, the list read, the search and the clear-all all pass null as the user.
     */
    @Test
    public void guestExclusionsAreKeptLocallyAndSentWithTheSearch() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        GetExcludeCompanyList list = new GetExcludeCompanyList(c.companyRepository(), c.threadExecutor(), c.postExecutionThread());

        // The guest add succeeds without a user and stores "11003" locally.
        assertTrue(AppUnderTest.run(new ExcludeCompany.Add(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new ExcludeCompany.Add.Params(null, "11003")).isSuccessful());
        // The name comes back with the number even though only the number was stored.
        assertEquals(Collections.singletonList(new ExcludeCompanyData("11003", "North Star Logistics")),
                AppUnderTest.run(list, new GetExcludeCompanyList.Params(null)).getPayload().getExcludeList());

        // As SearchResultPresenter builds a guest's search.
        Map<String, String> params = new HashMap<>();
        // The stored numbers are joined with commas, so a single stored "11003" becomes the value
        // "11003". A guest search without this entry would not leave the company out.
        params.put(FilterType.Type.ExcludeCustNo.getKey(), String.join(",", SharedPreferenceHelper.INSTANCE.getNotLoggedInExcludeCompanyNoList()));
        PerformJobSearchResult found = AppUnderTest.run(new SearchJobs(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SearchJobs.Params(null, "android", params, JobInfoRepository.JobSearchOrderBy.RELEVANCE, 1, 40,
                        SearchJobs.Params.getJobSearchSource()));
        List<String> jobNos = new ArrayList<>();
        for (Job job : found.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        // Only "22001" remains, so "22006" is a job of "11003".
        assertEquals(Collections.singletonList("22001"), jobNos);

        // RemoveAll clears every stored number in one call, again with a null user.
        assertTrue(AppUnderTest.run(new ExcludeCompany.RemoveAll(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new ExcludeCompany.RemoveAll.Params(null)).isSuccessful());
        assertTrue(AppUnderTest.run(list, new GetExcludeCompanyList.Params(null)).getPayload().getExcludeList().isEmpty());
    }
}
