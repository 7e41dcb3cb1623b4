/*
 * Builds a short-resume API result from JSON with two jobs, each missing one date as an empty
 * string, and maps it to the domain detail. The test checks each job's dates there, then maps the
 * same detail back to the server shape. It checks that the date the second job did have survives
 * the way back.
 */
package com.m104.presentation.feature.c_profile.data.mapper;

import android.app.Application;
import com.google.gson.Gson;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortJobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ShortDetailEntity;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A short resume's job experience read and saved back keeps each date it has; a missing start or end date reads
 * as the unset date (1900-01) on its own, without touching the other one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortResumeMappingTest {

    @Test
    public void jobDatesSurviveReadAndSaveAndMissingOnesReadUnset() {
        ResumeEntityDataMapper mapper = new ResumeEntityDataMapper(RuntimeEnvironment.getApplication());
        ApiResultEntity<ResumeV2ShortDetailEntity> response = new ApiResultEntity<>();
        response.setSuccess(true);
        // Job 1 has a start, an empty end and IS_STILL_WORK set. Job 2 has an empty start and an
        // end.
        response.setData(new Gson().fromJson("{\"JOBS\": ["
                + "{\"SORT_ID\": 1, \"START_DATE\": \"2019-07\", \"END_DATE\": \"\", \"IS_STILL_WORK\": true},"
                + "{\"SORT_ID\": 2, \"START_DATE\": \"\", \"END_DATE\": \"2018-05\"}]}", ResumeV2ShortDetailEntity.class));

        ShortResumeDetail detail = mapper.transformShortResume(null, response).getPayload();
        List<ShortResumeJobExperienceEntity> jobs = detail.jobs;
        assertEquals("2019-07", jobs.get(0).getStartDate());
        // An empty end date reads as EMPTY_DATE even though the start is set.
        assertEquals(ShortResumeJobExperienceEntity.EMPTY_DATE, jobs.get(0).getEndDate());
        // An empty start reads as EMPTY_DATE while this job's end keeps its value.
        assertEquals(ShortResumeJobExperienceEntity.EMPTY_DATE, jobs.get(1).getStartDate());
        assertEquals("2018-05", jobs.get(1).getEndDate());

        // Back to the server shape. The second job's real end date must survive beside its unset
        // start.
        List<ResumeShortJobExperienceEntity> saved = mapper.transformShortResume(detail).getJobs();
        assertEquals("2018-05", saved.get(1).getEndDate());
    }
}
