/*
 * Exercises the resume mapper on the Robolectric application in two directions. A server referee
 * wrapped in a successful API result becomes a referee entry, and after one field is edited it
 * maps back to a server entity. A failed result that carries only an error maps to a failed
 * summary-switch result with that error's message. Both tests build the API result by hand, so no
 * network call is made.
 */
package com.m104.presentation.feature.c_profile.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.ErrorDataEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3SummaryDisplayListEntity;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A referee read from the server and saved back keeps its sort id and fields: the edit path finds
 * the cached server entity again through the entry's cache time, and the phone goes out as tel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResumeEntityDataMapperTest {

    @Test
    public void refereeRoundTripKeepsSortIdAndFields() {
        ResumeEntityDataMapper mapper = new ResumeEntityDataMapper(RuntimeEnvironment.getApplication());
        RecommenderEntity fromServer = new RecommenderEntity();
        fromServer.setSortId(3);
        fromServer.setName("Lin");
        fromServer.setTel("0912345678");
        // A successful result carrying the referee as its data, as a server read would return it.
        ApiResultEntity<RecommenderEntity> response = new ApiResultEntity<>();
        response.setSuccess(true);
        response.setData(fromServer);

        // A successful result with data gives a successful result whose payload is the entry, with
        // tel read into phone.
        GetRefereeResult result = mapper.transformRefereeEntryEntity(response);
        assertTrue(result.isSuccessful());
        RefereeEntry entry = result.getPayload();
        assertEquals(3, entry.getSortId());
        assertEquals("0912345678", entry.getPhone());

        // One field is edited so that the round trip proves the change and the untouched fields
        // both reach the server entity.
        entry.setCorp("104");
        RecommenderEntity toServer = mapper.transformRefereeEntry(entry, false);
        // Sort id 3 set on the server side comes back unchanged through the entry.
        assertEquals(3, toServer.getSortId());
        assertEquals("104", toServer.getCorp());
        // The entry's phone goes back out as tel.
        assertEquals("0912345678", toServer.getTel());
    }

    @Test
    public void summarySwitchFailureWithoutDataIsAFailureWithItsMessage() {
        ResumeEntityDataMapper mapper = new ResumeEntityDataMapper(RuntimeEnvironment.getApplication());
        ErrorDataEntity err = new ErrorDataEntity();
        err.setErrMsg("Resume not found");
        // A failure that carries an error and no data.
        ApiResultEntity<ResumeV3SummaryDisplayListEntity> response = new ApiResultEntity<>();
        response.setSuccess(false);
        response.setErr(err);

        // The mapper returns a result here instead of failing on the missing payload.
        GetSummarySwitchResult result = mapper.transformSummarySwitch(response);
        assertFalse(result.isSuccessful());
        // The error's text passes through unchanged as the result's error message.
        assertEquals("Resume not found", result.getError().getErrMessage());
    }
}
