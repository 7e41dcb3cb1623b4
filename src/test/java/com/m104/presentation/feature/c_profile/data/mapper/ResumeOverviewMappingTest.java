/*
 * Parses a five-resume front page from JSON with Gson and wraps it in a successful API result. It
 * maps the result with the base API method built on the URL that AppUnderTest.start returns. The
 * mapped resumes are flattened into parallel lists of number, status and open flag, so one
 * assertion checks each field in mapped order.
 */
package com.m104.presentation.feature.c_profile.data.mapper;

import com.google.gson.Gson;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeFrontPageEntity;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/**
 * How the resume list's status comes from completeness and the status text (a complete resume: ON, OFF, else
 * semi-open; an incomplete one: LEADS is incomplete, else closed), that only the ON text counts as open, and that
 * the master resume is moved to the front.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeOverviewMappingTest {

    @Test
    public void statusFollowsCompletenessAndTextAndMasterLeads() throws Exception {
        String baseUrl = AppUnderTest.start(null);
        // Cases: a, b and c are complete with ON, OFF and another text; d is incomplete with
        // LEADS; e is incomplete with ON and is marked master.
        ResumeFrontPageEntity page = new Gson().fromJson("{\"RESUME_LIST\": ["
                + "{\"VERSION_NO\": \"a\", \"IS_COMPLETED\": true, \"STATUS\": \"ON\"},"
                + "{\"VERSION_NO\": \"b\", \"IS_COMPLETED\": true, \"STATUS\": \"OFF\"},"
                + "{\"VERSION_NO\": \"c\", \"IS_COMPLETED\": true, \"STATUS\": \"HIDDEN\"},"
                + "{\"VERSION_NO\": \"d\", \"IS_COMPLETED\": false, \"STATUS\": \"LEADS\"},"
                + "{\"VERSION_NO\": \"e\", \"IS_COMPLETED\": false, \"STATUS\": \"ON\", \"IS_MASTER\": true}]}",
                ResumeFrontPageEntity.class);
        ApiResultEntity<ResumeFrontPageEntity> response = new ApiResultEntity<>();
        response.setSuccess(true);
        response.setData(page);

        // The base API method built on the started app's URL is passed to the mapper along with
        // the response.
        List<Resume> resumes = new ResumeEntityDataMapper(MainApplication.getInstance()).transformResumeOverviewV3(
                Api.getBaseMethod(MainApplication.getInstance(), baseUrl, null), response).getPayload().getResumeList();

        List<String> order = new ArrayList<>();
        List<Resume.Status> statuses = new ArrayList<>();
        List<Boolean> open = new ArrayList<>();
        for (Resume resume : resumes) {
            order.add(resume.getResumeNo());
            statuses.add(resume.getStatus());
            open.add(resume.isOpen());
        }
        // e is the master, so it moves to the front, and the rest keep their input order.
        assertEquals(List.of("e", "a", "b", "c", "d"), order);
        // e is incomplete and its text is not LEADS, so it is OFF despite its ON text. c's HIDDEN
        // text is neither ON nor OFF, so it is semi-open.
        assertEquals(List.of(Resume.Status.OFF, Resume.Status.ON, Resume.Status.OFF, Resume.Status.SEMI_ON,
                Resume.Status.INCOMPLETE), statuses);
        // The open flag follows the ON text alone. So e counts as open although its status is OFF,
        // a is open, and b, c and d are not.
        assertEquals(List.of(true, true, false, false, false), open);
    }
}
