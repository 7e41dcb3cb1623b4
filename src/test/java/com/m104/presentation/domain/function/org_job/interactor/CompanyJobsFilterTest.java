/*
 * Checks that the openings filter narrows a company's job list. One GetCompanyJobsList interactor
 * is built from the application component and run three times, each time with a different
 * CompanyJobsFilterOption. Each run filters on one thing: role, categories or area. Every result
 * goes through jobNos, which checks that the call succeeded before it reads the job numbers in
 * payload order.
 */
package com.m104.presentation.domain.function.org_job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.domain.model.job.JobRole;
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption;
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType;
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
 * The openings page's filter choices reach the company's job list: the chosen role (one at most), the chosen areas
 * and categories (comma-separated codes, each sent), and the role choices offered are those of the openings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyJobsFilterTest {

    @Test
    public void roleAreaAndCategoryChoicesFilterTheOpenings() throws Exception {
        // AppUnderTest.start must run before MainApplication.getInstance() is read, because the
        // component below comes from the started application.
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // One interactor serves all three runs, so nothing carries over between them except what
        // the repository holds.
        GetCompanyJobsList openings = new GetCompanyJobsList(c.orgOrgJobListRepository(), c.threadExecutor(), c.postExecutionThread());

        // The last argument of the option is the role. With PART_TIME only job 22004 is expected,
        // and the other four arguments stay empty or at the COMPANY sort.
        GetCompanyJobsListResult partTime = AppUnderTest.run(openings, new GetCompanyJobsList.Params(null, "11002", 1, "",
                new CompanyJobsFilterOption("", "", CompanyJobsSortType.COMPANY, "", JobRole.PART_TIME)));
        assertEquals(Collections.singletonList("22004"), jobNos(partTime));
        // The role choices still list FULL_TIME before PART_TIME even though the jobs were
        // filtered to part-time. The choices follow the company's openings, not the filtered list.
        assertEquals(Arrays.asList(JobRole.FULL_TIME, JobRole.PART_TIME), partTime.getPayload().getRoleList());

        // The first argument takes categories as a comma-separated string. Here it holds two
        // codes, and exactly one job matches.
        GetCompanyJobsListResult byCategory = AppUnderTest.run(openings, new GetCompanyJobsList.Params(null, "11003", 1, "",
                new CompanyJobsFilterOption("2016002001,2099000000", "", CompanyJobsSortType.COMPANY, "", null)));
        assertEquals(Collections.singletonList("22005"), jobNos(byCategory));

        GetCompanyJobsListResult elsewhere = AppUnderTest.run(openings, new GetCompanyJobsList.Params(null, "11001", 1, "",
                new CompanyJobsFilterOption("", "6001008000", CompanyJobsSortType.COMPANY, "", null)));
        // An area with no openings gives an empty list, and jobNos still requires the call to
        // succeed.
        assertTrue(jobNos(elsewhere).isEmpty());
    }

    private static List<String> jobNos(GetCompanyJobsListResult result) {
        // Asserting success first makes a failed call fail here, before getPayload is read.
        assertTrue(result.isSuccessful());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
