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

/** A keyword search, as the search result page runs it, returns the jobs whose title, company or description hold it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    @Test
    public void keywordSearchReturnsTheJobsThatContainTheKeyword() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent component = MainApplication.getInstance().getApplicationComponent();
        SearchJobs searchJobs = new SearchJobs(component.jobInfoRepository(), component.threadExecutor(),
                component.postExecutionThread());

        PerformJobSearchResult result = AppUnderTest.run(searchJobs, new SearchJobs.Params(null, "android",
                new HashMap<>(), JobInfoRepository.JobSearchOrderBy.RELEVANCE, 1, 40, SearchJobs.Params.getJobSearchSource()));
        assertTrue(result.isSuccessful());
        assertNotNull(result.getPayload());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        assertEquals(Arrays.asList("22001", "22006"), jobNos);
    }
}
