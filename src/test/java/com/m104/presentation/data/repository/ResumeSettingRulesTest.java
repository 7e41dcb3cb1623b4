/*
 * Drives GetResumeSetting and UpdateResumeSetting through the started app, with a logged-in user,
 * and reads the stored setting back after each update. Both use cases take the same repository and
 * executors from the application component, so each read sees what the previous update sent. Both
 * updates pass the same arguments apart from the open status, so only that status decides whether
 * the contact choice is stored.
 */
package com.m104.presentation.data.repository;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/**
 * The contact setting travels with the visibility setting only when the resume is opened: closing with another
 * contact choice leaves the stored one as it was, opening with it changes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeSettingRulesTest {

    @Test
    public void contactSettingIsSentOnlyWhenOpening() throws Exception {
        // The app must be started before its application component can be read.
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("contact-user");
        // Both use cases share the component's repository, so an update is visible to the next
        // get.
        GetResumeSetting get = new GetResumeSetting(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        UpdateResumeSetting update = new UpdateResumeSetting(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        GetResumeSettingResult.Data setting = AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload();
        // The stored contact setting starts as ON, so the SEMI_ON asked for below is a real
        // change.
        assertEquals(ResumeContactSettingStatus.ON, setting.getPhoneSettingStatus());

        // Closing while asking for SEMI_ON; the read that follows must still show ON.
        AppUnderTest.run(update, new UpdateResumeSetting.Params(user, ResumeOpenStatus.CLOSE, "1001", 0, 0, 0, 1,
                setting.completeResumes, ResumeContactSettingStatus.SEMI_ON));
        assertEquals(ResumeContactSettingStatus.ON, AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload().getPhoneSettingStatus());

        // Same arguments as before apart from OPEN; this time the stored setting becomes SEMI_ON.
        AppUnderTest.run(update, new UpdateResumeSetting.Params(user, ResumeOpenStatus.OPEN, "1001", 0, 0, 0, 1,
                setting.completeResumes, ResumeContactSettingStatus.SEMI_ON));
        assertEquals(ResumeContactSettingStatus.SEMI_ON, AppUnderTest.run(get, new GetResumeSetting.Params(user)).getPayload().getPhoneSettingStatus());
    }
}
