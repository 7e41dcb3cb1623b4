/*
 * Drives the short resume through its use cases. ShortResume.Get reads resume 1002,
 * ShortResume.Update saves it after a job category is set, and a second Get confirms both the
 * change and that untouched education data is kept. GetResumeRecommendData is then run for the
 * same user, and its job list must include one job and exclude two others. The second test asks
 * GetRedirectStaticUrl for the short resume sample URL and checks its path and the shape of its
 * key parameter. Each test starts the app, builds the c_profile graph and logs in before any use
 * case runs.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import android.net.Uri;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.feature.c_profile.domain.model.ResumeRecommendData;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail;
import com.m104.presentation.feature.c_profile.domain.model.UpdateShortResumeEntry;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.Pref;
import com.m104.presentation.model.StaticUrlType;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The short resume as its detail screen edits it: filling in the job demand completes it and is read back, and
 * the jobs then recommended from it are the ones of the categories it asks for.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShortResumeRecommendTest {

    @Test
    public void completedShortResumeIsReadBackAndDrivesRecommendations() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("short-user");
        // This Get instance is kept for the reread after the update.
        ShortResume.Get get = new ShortResume.Get(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());

        ShortResumeDetail detail = AppUnderTest.run(get, ShortResume.Params.Companion.forUserAndResume(user, "1002")).getPayload();
        assertEquals("Quick resume", detail.resumeInfo.getResumeName());
        assertEquals("Harbor City University", detail.eduList.get(0).getSchoolName());
        // The category list starts empty, so the reread below can only match if the save stored
        // the new value.
        assertTrue(detail.jobRequirement.getJobCat().isEmpty());

        // The detail object read above is edited in place and passed whole to Update.
        detail.jobRequirement.setJobCat(List.of("2015001001"));
        UpdateShortResumeEntry updated = AppUnderTest.run(new ShortResume.Update(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), ShortResume.Params.Companion.forUserAndResume(user, "1002").updateEntry(detail)).getPayload();
        // Setting one job category is enough for Update to report the resume complete, with a
        // progress total of 100.
        assertTrue(updated.getIsCompleted());
        assertEquals(100, updated.getProgressTotal());
        ShortResumeDetail reread = AppUnderTest.run(get, ShortResume.Params.Companion.forUserAndResume(user, "1002")).getPayload();
        assertEquals(List.of("2015001001"), reread.jobRequirement.getJobCat());
        // The education entry is checked again to show the update kept fields it did not change.
        assertEquals("Harbor City University", reread.eduList.get(0).getSchoolName());

        // A newly built Pref is passed, and both the resume status and the job list are read from
        // the returned payload.
        ResumeRecommendData recommended = AppUnderTest.run(new GetResumeRecommendData(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetResumeRecommendData.Params().user(user).forPref(new Pref())).getPayload();
        // The status is compared as the string "OFF", not as an enum.
        assertEquals("OFF", recommended.getResumeStatus());
        List<String> jobNos = new ArrayList<>();
        // Only membership is checked, not order or count, so other jobs may also appear in the
        // list.
        for (Job job : recommended.getJobList().getContent()) {
            jobNos.add(job.getJobNo());
        }
        assertTrue(jobNos.contains("22003"));
        assertFalse(jobNos.contains("22001"));
        assertFalse(jobNos.contains("22004"));
    }

    /** The short resume's sample page is addressed on the static bridge with the page's key in its query. */
    @Test
    public void shortResumeSamplePageCarriesItsKey() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("short-user");
        // The use case returns a result whose payload carries the URL string, and Uri.parse splits
        // it so the path and query can be checked apart from the host.
        Uri sample = Uri.parse(AppUnderTest.run(new GetRedirectStaticUrl(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetRedirectStaticUrl.Params().forUser(user)
                .forType(StaticUrlType.VIEW_SHORT_RESUME_SAMPLE)).getPayload().getUrl());
        assertEquals("/2.0/interconnect/static", sample.getPath());
        String key = sample.getQueryParameter("key");
        // The key must be exactly four lowercase letters; String.valueOf keeps a null key
        // printable in the failure message.
        assertTrue(String.valueOf(key), key != null && key.matches("[a-z]{4}"));
    }
}
