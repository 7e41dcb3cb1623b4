package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult;
import com.m104.presentation.domain.function.job.interactor.model.JobAnalysisChartType;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.utilities.TimeUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The competition analysis of a job, as its page loads it: the applicants are counted (one more after a user applies)
 * and charted by the resumes they sent, the viewer's own group marked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobCompetitionAnalysisTest {

    @Test
    public void analysisCountsTheJobsApplicants() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        GetJobAnalysis analysis = new GetJobAnalysis(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());

        GetJobAnalysisResult before = AppUnderTest.run(analysis, new GetJobAnalysis.Param(null, "22005", ""));
        assertTrue(before.isSuccessful());
        assertEquals(0, before.getPayload().getApplyCount());

        User user = AppUnderTest.logIn("analysis-user");
        GetApplyFormResult form = AppUnderTest.run(new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                GetApplyForm.Params.forJob(user, "22005"));
        assertTrue(AppUnderTest.run(new SubmitApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                SubmitApplyForm.Params.forJobData(user, "22005", "11003", "job", "apply", form.getPayload().getResumeList().get(0),
                        new CoverLetterModel("", "", "", CoverLetterType.CUSTOM, ""), form.getPayload().getApplyQuestionList(), false))
                .isSuccessful());

        GetJobAnalysisResult after = AppUnderTest.run(analysis, new GetJobAnalysis.Param(user, "22005", ""));
        assertEquals(1, after.getPayload().getApplyCount());
        // Charts in the page's order of types; the applicant's own group is marked where the viewer stands.
        GetJobAnalysisResult.Chart experience = after.getPayload().getChartList().get(0);
        assertEquals(JobAnalysisChartType.EXP, experience.getType());
        // Each chart names the bars the page draws it as, and the refresh time reads as the page shows it.
        assertEquals("VERTICAL", experience.getChartName());
        assertFalse(TimeUtil.formatJobAnalysisTime(after.getPayload().getUpdateTime()).isEmpty());
        GetJobAnalysisResult.ChartItem group = experience.getItemList().get(0);
        assertEquals("5 years and more", group.getLabel());
        assertEquals(1f, group.getPercent(), 0.001f);
        assertTrue(group.isHere());
        assertEquals(JobAnalysisChartType.MAJOR, after.getPayload().getChartList().get(1).getType());
        assertEquals("HORIZONTAL", after.getPayload().getChartList().get(1).getChartName());
    }
}
