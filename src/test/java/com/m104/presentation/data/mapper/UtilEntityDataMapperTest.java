/*
 * Feeds UtilEntityDataMapper.transformMsgEntity two envelopes parsed by Gson: one with STATUS "1"
 * and a DATA message, one with STATUS "0" and an ERR block. It checks that success is decided by
 * the status, and that the payload or the error carries the matching text.
 */
package com.m104.presentation.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.presentation.model.SimpleResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An answer's envelope decides the result: STATUS "1" gives the message, STATUS "0" gives the
 * error of its ERR block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilEntityDataMapperTest {

    @Test
    public void envelopeStatusGivesMessageOrError() {
        UtilEntityDataMapper mapper = new UtilEntityDataMapper(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        // The TypeToken keeps the generic argument, so Gson parses DATA as a MsgEntity rather than
        // a plain map.
        java.lang.reflect.Type type = new TypeToken<ApiResultEntity<MsgEntity>>() {}.getType();

        SimpleResult ok = mapper.transformMsgEntity(gson.fromJson("{\"STATUS\":\"1\",\"DATA\":{\"MSG\":\"saved\"}}", type));
        assertTrue(ok.isSuccessful());
        assertEquals("saved", ok.getPayload().getMessage());

        // This envelope has no DATA block; the result must take its code and message from ERR
        // alone.
        SimpleResult fail = mapper.transformMsgEntity(gson.fromJson(
                "{\"STATUS\":\"0\",\"ERR\":{\"ERR_CODE\":\"309\",\"ERR_NO\":\"309\",\"ERR_MSG\":\"login first\"}}", type));
        assertFalse(fail.isSuccessful());
        assertEquals("309", fail.getError().getErrCode());
        assertEquals("login first", fail.getError().getErrMessage());
    }
}
