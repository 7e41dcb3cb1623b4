/*
 * Walks the resume visibility setting through close, a refused open and a reopen. GetResumeSetting
 * and UpdateResumeSetting share one user. After each update, the setting and the first completed
 * resume from GetResumeOverview are both read back, so the list and the setting must agree on the
 * status.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewType;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Resume visibility as its screen sets it: closing hides the open resume, the setting and the resume list read
 * it back closed, an unfinished resume cannot be opened, and reopening shows the chosen resume with its contact
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeVisibilityTest {

    @Test
    public void closingAndReopeningTheResumeIsReadBack() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The logged-in user starts with resume 1001 open and exactly one complete resume.
        User user = AppUnderTest.logIn("visibility-user");
        GetResumeSetting get = new GetResumeSetting(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        UpdateResumeSetting update = new UpdateResumeSetting(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());

        GetResumeSettingResult.Data setting = AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload();
        assertEquals(ResumeOpenStatus.OPEN, setting.status);
        assertEquals("1001", setting.activeResumeModel.resumeNo);
        assertEquals(1, setting.completeResumes.size());

        // The update passes the complete resumes read above. Its first three arguments after the
        // user are the status, the resume number and the four numbers, and the contact setting
        // comes last.
        assertTrue(AppUnderTest.run(update, new UpdateResumeSetting.Params(user, ResumeOpenStatus.CLOSE, "1001", 0, 0, 0, 1,
                setting.completeResumes, ResumeContactSettingStatus.ON)).isSuccessful());
        assertEquals(ResumeOpenStatus.CLOSE, AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload().status);
        // Besides the setting, the completed resume list itself reports the resume as closed.
        assertEquals(ResumeOpenStatus.CLOSE, completedResume(c, user).status);

        // Resume 1002 is not the one complete resume read above, and opening it must fail.
        assertFalse(AppUnderTest.run(update, new UpdateResumeSetting.Params(user, ResumeOpenStatus.OPEN, "1002", 0, 0, 0, 1,
                setting.completeResumes, ResumeContactSettingStatus.ON)).isSuccessful());

        // Reopening 1001 also changes the contact setting from ON to SEMI_ON, so a single update
        // is checked for both.
        assertTrue(AppUnderTest.run(update, new UpdateResumeSetting.Params(user, ResumeOpenStatus.OPEN, "1001", 0, 0, 0, 1,
                setting.completeResumes, ResumeContactSettingStatus.SEMI_ON)).isSuccessful());
        GetResumeSettingResult.Data reopened = AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload();
        assertEquals(ResumeOpenStatus.OPEN, reopened.status);
        // The phone setting read back is the contact setting sent in the reopen.
        assertEquals(ResumeContactSettingStatus.SEMI_ON, reopened.getPhoneSettingStatus());
        assertEquals(ResumeOpenStatus.OPEN, completedResume(c, user).status);
    }

    /**
     * Returns the first completed resume from the overview, which is the one complete resume seen
     * at the start.
     */
    private static AvailableResume completedResume(ApplicationComponent c, User user) throws Exception {
        return AppUnderTest.run(new GetResumeOverview(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetResumeOverview.Params(user, GetResumeOverviewType.COMPLETED)).getPayload().getResumeList().get(0);
    }
}
