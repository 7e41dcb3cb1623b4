/*
 * Sends an application through the same use cases the app runs and follows it through the history
 * screen's loading. GetApplyForm provides the first resume offered for job 22001, and
 * SubmitApplyForm sends it. GetApplyHistoryList then lists the application, GetApplyHistoryDetail
 * describes it, and RemoveApplyHistories deletes it. Every use case takes its repository and
 * executors from the started app's component. The application number read from the list is the key
 * that the detail and the removal both need.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData;
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayAction;
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayType;
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogType;
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult;
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.SimpleResult;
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
 * The application history as its screen loads it: a sent application is listed, its detail names the job, the
 * resume sent, its sending date and the company's chat room and offers cancelling, and once deleted it is no longer
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApplicationHistoryTest {

    @Test
    public void sentApplicationIsListedDetailedAndDeleted() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("history-user");
        // The first resume the apply form offers for job 22001 is the one sent, and later compared
        // with the detail.
        AvailableResume resume = AppUnderTest.run(new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(),
                c.postExecutionThread()), GetApplyForm.Params.forJob(user, "22001")).getPayload().getResumeList().get(0);
        assertTrue(AppUnderTest.run(new SubmitApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                SubmitApplyForm.Params.forJobData(user, "22001", "11001", "job", "apply", resume, null,
                        Collections.emptyList(), false)).isSuccessful());

        // Kept so the same list query can run again after the removal.
        GetApplyHistoryList list = new GetApplyHistoryList(c.applyHistoryRepository(), c.threadExecutor(), c.postExecutionThread());
        List<ApplyData> listed = AppUnderTest.run(list, new GetApplyHistoryList.Params(user, 1, 40, "")).getPayload().getContent();
        // Exactly one entry, the application just sent.
        assertEquals(1, listed.size());
        assertEquals("22001", listed.get(0).getJobNo());
        // The only handle on the sent application; detail and removal are both addressed by it.
        String applyNo = listed.get(0).getApplyNo();

        GetApplyHistoryDetailResult detail = AppUnderTest.run(new GetApplyHistoryDetail(c.applyHistoryRepository(),
                c.threadExecutor(), c.postExecutionThread()), new GetApplyHistoryDetail.Params(user, applyNo));
        assertTrue(detail.isSuccessful());
        // The job name comes from the job sent, not from anything in the submission.
        assertEquals("Android Engineer", detail.getPayload().getApplyData().getJobName());
        // The detail names the resume actually submitted, matched by its number.
        assertEquals(resume.resumeNo, detail.getPayload().getApplyData().getResumeNo());
        // A sent application not yet handled offers cancelling as its action.
        assertTrue(detail.getPayload().getApplyData().getDisplayAction() instanceof ApplyDisplayAction.CancelApply);
        // The sending is logged with its date, and the company's chat room about the job is offered as its reply.
        assertEquals(ApplyLogType.APPLY, detail.getPayload().getApplyLogList().get(0).getType());
        // Only the raw date's presence is checked, so the test does not depend on the time it
        // runs.
        assertFalse(detail.getPayload().getApplyLogList().get(0).getAppearDateRaw().isEmpty());
        assertEquals("r5001", detail.getPayload().getChannelId());
        // The company counts as having replied in the normal way, in line with the chat room
        // offered above.
        assertEquals(ApplyDisplayType.CompanyReplied.Normal.INSTANCE, detail.getPayload().getApplyData().getApplyDisplayType());

        SimpleResult removed = AppUnderTest.run(new RemoveApplyHistories(c.applyHistoryRepository(), c.threadExecutor(),
                c.postExecutionThread()), RemoveApplyHistories.Params.remove(user, List.of(applyNo), List.of("22001")));
        assertTrue(removed.isSuccessful());
        GetApplyHistoryListResult after = AppUnderTest.run(list, new GetApplyHistoryList.Params(user, 1, 40, ""));
        // Compared with an empty list, so the content must be an empty list, not null.
        assertEquals(new ArrayList<ApplyData>(), after.getPayload().getContent());
    }
}
