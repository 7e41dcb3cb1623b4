/*
 * Runs UserEntityDataMapper.transformResumeSetting on resume-setting answers written as JSON and
 * reads back the payload the visibility screen uses. The response helper turns each JSON text into
 * a ResumeSettingEntity with Gson and wraps it in a successful ApiResultEntity before the mapper
 * sees it. Each test builds its own mapper on the Robolectric application, so no state passes
 * between the cases.
 */
package com.m104.presentation.data.mapper;

import android.app.Application;
import com.google.gson.Gson;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeSettingEntity;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Which resume the visibility setting shows as the open one (the completed resume the setting names, else the
 * first completed one) with the switch's state, and the contact setting (absent privacy: unsupported).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResumeSettingMappingTest {

    @Test
    public void openResumeIsTheNamedOneElseTheFirstCompleted() {
        UserEntityDataMapper mapper = new UserEntityDataMapper(RuntimeEnvironment.getApplication());
        // Two completed resumes, r1 listed before r2; the order matters because the fallback case
        // expects the first one.
        String resumes = "\"COMPLETED_RESUME\": [{\"VERSION_NO\": \"r1\", \"RESUME_NAME\": \"One\", \"RESUME_TYPE\": 1},"
                + " {\"VERSION_NO\": \"r2\", \"RESUME_NAME\": \"Two\", \"RESUME_TYPE\": 2}]";

        // MASTER_SWITCH 2 with VERSION_NO r2 names the second completed resume, and a PRIVACY
        // status of "private" is what yields SEMI_ON below.
        GetResumeSettingResult.Data named = mapper.transformResumeSetting(response("{\"MASTER_SWITCH\": 2, \"VERSION_NO\": \"r2\", "
                + resumes + ", \"PRIVACY\": {\"STATUS\": \"private\"}}")).getPayload();
        // Switch value 2 maps to OPEN here, while value 1 maps to CLOSE in the next case.
        assertEquals(ResumeOpenStatus.OPEN, named.status);
        assertEquals("r2", named.activeResumeModel.resumeNo);
        // The chosen resume carries the same open status as the whole setting.
        assertEquals(ResumeOpenStatus.OPEN, named.activeResumeModel.status);
        assertEquals(ResumeContactSettingStatus.SEMI_ON, named.getPhoneSettingStatus());

        // VERSION_NO "gone" matches no completed resume, so r1 is taken as the first one, and with
        // no PRIVACY block the phone setting is UNSUPPORTED.
        GetResumeSettingResult.Data unnamed = mapper.transformResumeSetting(response("{\"MASTER_SWITCH\": 1, \"VERSION_NO\": \"gone\", "
                + resumes + "}")).getPayload();
        assertEquals(ResumeOpenStatus.CLOSE, unnamed.status);
        assertEquals("r1", unnamed.activeResumeModel.resumeNo);
        assertEquals(ResumeContactSettingStatus.UNSUPPORTED, unnamed.getPhoneSettingStatus());
        // Both completed resumes stay listed, whichever of them is shown as open.
        assertEquals(2, unnamed.completeResumes.size());
    }

    @Test
    public void noCompletedResumeGivesAnEmptyOpenResume() {
        UserEntityDataMapper mapper = new UserEntityDataMapper(RuntimeEnvironment.getApplication());

        // No COMPLETED_RESUME key at all, so the named r1 cannot be found.
        GetResumeSettingResult.Data none = mapper.transformResumeSetting(response("{\"MASTER_SWITCH\": 1, \"VERSION_NO\": \"r1\"}"))
                .getPayload();
        assertEquals(ResumeOpenStatus.CLOSE, none.status);
        // The open resume is still there, with an empty number, rather than being null.
        assertEquals("", none.activeResumeModel.resumeNo);
        assertEquals(0, none.completeResumes.size());
    }

    /**
     * Marks the envelope successful and fills its data from the JSON, so the mapper reads the
     * payload.
     */
    private static ApiResultEntity<ResumeSettingEntity> response(String json) {
        ApiResultEntity<ResumeSettingEntity> response = new ApiResultEntity<>();
        response.setSuccess(true);
        response.setData(new Gson().fromJson(json, ResumeSettingEntity.class));
        return response;
    }
}
