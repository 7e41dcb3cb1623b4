/*
 * Runs the job page's use cases for one logged-in user and job 22001: the detail load, the similar
 * jobs, a save followed by a second detail load, and the report URL. The save goes through the
 * saved-jobs repository while the detail reads the job repository, so the second detail load
 * checks that the two agree on the saved flag. The report URL is checked by substrings, not in
 * full.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult;
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.ReportPageType;
import com.m104.presentation.model.User;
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
 * The job page as its presenter loads it: the job's details, the similar jobs (same category, not itself), the
 * job saved from the page and shown saved on the next load, and the report page addressed with the job and company.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ViewJobTest {

    @Test
    public void jobPageShowsDetailSimilarJobsSavedMarkAndReportLink() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // Logging in before the use cases are built gives one User that every request below
        // carries, which ties the save to the later saved flag.
        User user = AppUnderTest.logIn("viewer");
        // The detail use case is kept in a variable so the same instance can be run twice, before
        // and after the save.
        GetJobDetail detail = new GetJobDetail(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());

        GetJobDetailResult first = AppUnderTest.run(detail, new GetJobDetail.Params(user, "22001", "", JobFromUiSourcePage.Default));
        assertTrue(first.isSuccessful());
        assertEquals("Android Engineer", first.getPayload().getJobName());
        assertEquals("11001", first.getPayload().getOrgNo());
        assertTrue(first.getPayload().isAdvertising());
        // The job starts unsaved for this freshly logged-in user; this is the baseline that the
        // save later flips.
        assertFalse(first.getPayload().isSaved());

        GetJobListResult similar = AppUnderTest.run(new GetSimilarJob(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetSimilarJob.Params(user, "22001", JobFromUiSourcePage.Similar));
        List<String> similarNos = new ArrayList<>();
        for (Job job : similar.getPayload().getContent()) {
            similarNos.add(job.getJobNo());
        }
        // The expected list leaves out 22001 itself, and the list comparison checks the order of
        // the two similar jobs as well.
        assertEquals(Arrays.asList("22002", "22006"), similarNos);

        assertTrue(AppUnderTest.run(new SaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                SaveJobUseCase.Params.forUserAndJob(user, "22001", "")).isSuccessful());
        // Runs the same detail request again; isSaved now being true shows that the save made
        // through SaveJobUseCase is seen by the job detail read.
        assertTrue(AppUnderTest.run(detail, new GetJobDetail.Params(user, "22001", "", JobFromUiSourcePage.Default)).getPayload().isSaved());

        HtmlDataResult report = AppUnderTest.run(new GetReportUrl(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetReportUrl.Params(user).withReportPageType(ReportPageType.REPORT_THE_COMPANY)
                        .withJobName("Android Engineer").withCompanyName("Harbor Lights Software"));
        String url = report.getPayload().getUrl();
        // The query is form-encoded, so spaces in the job and company names appear as plus signs;
        // passing url as the message prints it when the check fails.
        assertTrue(url, url.contains("2.0/interconnect/reaction/general/transfer") && url.contains("jobName=Android+Engineer")
                && url.contains("comName=Harbor+Lights+Software"));
    }
}
