/*
 * Drives the apply flow for one user in order. It fetches the form for job "22003", submits it
 * twice with the same resume, letter and question list, checks the apply button for two jobs, and
 * then fetches another job's form. The question list returned by the form is changed in place
 * between the two submits, so the second submit differs from the first only by the added answer.
 * The button checks go through ApplyStatusUtil, as the screen does, and compare against the app's
 * string resources. The last form shows that the submitted letter was stored for this user.
 */
package com.m104.presentation.domain.function.job.interactor;

import android.content.Context;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult;
import com.m104.presentation.domain.function.job.interactor.model.SubmitApplyFormResult;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.utilities.ApplyStatusUtil;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Applying as the apply screen does: the form offers the completed resumes and the job's questions, the
 * application goes out with a resume, a cover letter and the answers, the job's apply button then reads already
 * applied (another job's still reads apply) and the letter is offered again on the next form; an unanswered question
 * fails the application.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApplyToJobTest {

    /**
     * Each step relies on the one before: the form supplies the resume and questions, the
     * successful submit makes the job already applied, and the stored letter shows up on the later
     * form.
     */
    @Test
    public void applicationWithResumeLetterAndAnswersIsStored() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("apply-user");
        // The form interactor is kept and run again for a second job at the end.
        GetApplyForm getForm = new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());

        GetApplyFormResult form = AppUnderTest.run(getForm, GetApplyForm.Params.forJob(user, "22003"));
        assertTrue(form.isSuccessful());
        List<AvailableResume> resumes = form.getPayload().getResumeList();
        // Only one resume is offered, "1001", and it is the master.
        assertEquals(1, resumes.size());
        assertEquals("1001", resumes.get(0).resumeNo);
        assertTrue(resumes.get(0).isMaster);
        List<ApplyQuestionModel> questions = form.getPayload().getApplyQuestionList();
        // The second question is a choice question with two options.
        assertEquals("Can you work night shifts?", questions.get(1).getSubject());
        assertEquals(List.of("Yes", "No"), questions.get(1).getOptionList());

        SubmitApplyForm submit = new SubmitApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());
        CoverLetterModel letter = new CoverLetterModel("", "", "I inspect carefully.", CoverLetterType.CUSTOM, "");
        // Only the first question is answered, so the submit below must fail on the unanswered
        // second one.
        questions.get(0).setAnswer("3");
        // The job "22003" and company "11002" sent here are the same pair that CheckCanApply
        // checks below.
        SubmitApplyFormResult unanswered = AppUnderTest.run(submit, SubmitApplyForm.Params.forJobData(user, "22003", "11002",
                "job", "apply", resumes.get(0), letter, questions, false));
        assertFalse(unanswered.isSuccessful());

        // The same list object is changed in place and sent again, now with both questions
        // answered, and the submit succeeds.
        questions.get(1).setAnswer("Yes");
        SubmitApplyFormResult sent = AppUnderTest.run(submit, SubmitApplyForm.Params.forJobData(user, "22003", "11002",
                "job", "apply", resumes.get(0), letter, questions, false));
        assertTrue(sent.isSuccessful());

        // The apply button's words: another job still reads apply; the job applied to today already applied (disabled).
        CheckCanApply checkCanApply = new CheckCanApply(c.applyHistoryRepository(), c.threadExecutor(), c.postExecutionThread());
        Context app = MainApplication.getInstance();
        // Job "22001" of company "11001" was not applied to, so its button still shows the apply
        // text.
        GetCanApplyResult other = AppUnderTest.run(checkCanApply, CheckCanApply.Params.forJob(user, "11001", "22001"));
        assertEquals(app.getString(R.string.btn_apply_job), ApplyStatusUtil.INSTANCE.getApplyButtonText(app, other));
        GetCanApplyResult check = AppUnderTest.run(checkCanApply, CheckCanApply.Params.forJob(user, "11002", "22003"));
        // The job just applied to shows the already-applied text, and the button is disabled as
        // well.
        assertEquals(app.getString(R.string.btn_already_apply), ApplyStatusUtil.INSTANCE.getApplyButtonText(app, check));
        assertFalse(ApplyStatusUtil.INSTANCE.isApplyButtonEnable(check));
        // A different job's form is asked for, so the letter found there was kept beyond the
        // application it was sent with.
        GetApplyFormResult next = AppUnderTest.run(getForm, GetApplyForm.Params.forJob(user, "22001"));
        // The system's letter comes first, then the letters the caller sent.
        assertEquals(CoverLetterType.SYSTEM, next.getPayload().getCoverLetterList().get(0).getType());
        assertEquals("I inspect carefully.", next.getPayload().getCoverLetterList().get(1).getContent());
        // The stored letter carries this title on the next form.
        assertEquals("自訂推薦信1", next.getPayload().getCoverLetterList().get(1).getTitle());
    }
}
