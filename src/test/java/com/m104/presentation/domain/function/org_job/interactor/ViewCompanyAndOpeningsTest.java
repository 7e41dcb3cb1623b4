/*
 * Checks a company's profile against its openings list, using the same company code for both.
 * GetCompanyDetail supplies the name, the advertising flag and the count of open jobs.
 * GetCompanyJobsList is then run twice with different sorts and job-name filters. The helper
 * jobNos requires success and keeps the payload's order, so the sort can be asserted on the list
 * itself.
 */
package com.m104.presentation.domain.function.org_job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.GetCompanyDetail;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult;
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult;
import com.m104.presentation.domain.model.Job;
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
 * A company's page and its openings page: the profile with its count of open jobs, and the openings listed by
 * the page's sort and job-name filter, with the filter's area choices taken from the openings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ViewCompanyAndOpeningsTest {

    @Test
    public void companyProfileAndItsOpeningsBySortAndFilter() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();

        // The third Params argument is an empty string, and the second names the company whose
        // openings are listed further down.
        GetCompanyDetailResult company = AppUnderTest.run(new GetCompanyDetail(c.companyRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyDetail.Params(null, "11001", ""));
        assertTrue(company.isSuccessful());
        assertEquals("Harbor Lights Software", company.getPayload().getName());
        assertTrue(company.getPayload().isAdvertising());
        // getJobNum returns the count as a string. "2" matches the two openings in the unfiltered
        // list below.
        assertEquals("2", company.getPayload().getJobNum());

        GetCompanyJobsList openings = new GetCompanyJobsList(c.orgOrgJobListRepository(), c.threadExecutor(), c.postExecutionThread());
        // DATE_ASCENDING with empty category, area and name arguments lists all of the company's
        // openings, oldest first.
        GetCompanyJobsListResult oldestFirst = AppUnderTest.run(openings, new GetCompanyJobsList.Params(null, "11001", 1, "",
                new CompanyJobsFilterOption("", "", CompanyJobsSortType.DATE_ASCENDING, "", null)));
        // Oldest first puts 22002 ahead of 22001, so this order is itself what is being asserted.
        assertEquals(Arrays.asList("22002", "22001"), jobNos(oldestFirst));
        // The openings payload carries the company name too, and it must agree with the profile
        // read above.
        assertEquals("Harbor Lights Software", oldestFirst.getPayload().getOrgName());
        // Only the first area choice is checked. Its code comes from the openings, not from any
        // filter passed in.
        assertEquals("6001001005", oldestFirst.getPayload().getAreaCatList().get(0).getCatNo());

        // The fourth option argument is the job-name text. The COMPANY sort is used here because
        // only the filtering matters.
        GetCompanyJobsListResult named = AppUnderTest.run(openings, new GetCompanyJobsList.Params(null, "11001", 1, "",
                new CompanyJobsFilterOption("", "", CompanyJobsSortType.COMPANY, "backend", null)));
        // Only 22002 matches "backend". 22001 drops out, so the name filter narrows the list
        // rather than reordering it.
        assertEquals(Collections.singletonList("22002"), jobNos(named));
    }

    /**
     * Same helper as in the filter test: it fails on an unsuccessful result and otherwise returns
     * the job numbers in payload order.
     */
    private static List<String> jobNos(GetCompanyJobsListResult result) {
        assertTrue(result.isSuccessful());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }
}
