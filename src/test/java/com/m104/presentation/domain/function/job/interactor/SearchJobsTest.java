package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A keyword search, as the search result page runs it, returns the jobs whose title, company or description hold it;
 * the More filters' education and salary (its type and range) narrow the list to the jobs that match them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    @Test
    public void keywordSearchReturnsTheJobsThatContainTheKeyword() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent component = MainApplication.getInstance().getApplicationComponent();
        SearchJobs searchJobs = new SearchJobs(component.jobInfoRepository(), component.threadExecutor(),
                component.postExecutionThread());

        assertEquals(Arrays.asList("22001", "22006"), search(searchJobs, "android"));
    }

    @Test
    public void educationAndSalaryFiltersKeepOnlyTheJobsThatMatch() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent component = MainApplication.getInstance().getApplicationComponent();
        SearchJobs searchJobs = new SearchJobs(component.jobInfoRepository(), component.threadExecutor(),
                component.postExecutionThread());

        // high school, monthly 30,000 - 40,000: not the bachelor's jobs, nor the hourly packer
        assertEquals(Arrays.asList("22003"), search(searchJobs, "", "edu", "3", "sctp", "50", "scmin", "30000", "scmax", "40000"));
        // hourly 183 - 200 (the picker's top, "and more"): only the hourly job
        assertEquals(Arrays.asList("22004"), search(searchJobs, "", "edu", "3", "sctp", "30", "scmin", "183", "scmax", "200"));
        // the software engineer category, hourly 200 and more: none
        assertEquals(Arrays.asList(), search(searchJobs, "", "jobCat", "2007001004", "edu", "2", "sctp", "30", "scmin", "200", "scmax", "200"));
    }

    /** The job numbers a search for the keyword with the filters (key, value, key, value, ...) lists, in order. */
    private static List<String> search(SearchJobs searchJobs, String keyword, String... keyValues) throws Exception {
        HashMap<String, String> filters = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            filters.put(keyValues[i], keyValues[i + 1]);
        }
        PerformJobSearchResult result = AppUnderTest.run(searchJobs, new SearchJobs.Params(null, keyword, filters,
                JobInfoRepository.JobSearchOrderBy.RELEVANCE, 1, 40, SearchJobs.Params.getJobSearchSource()));
        assertTrue(result.isSuccessful());
        assertNotNull(result.getPayload());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
