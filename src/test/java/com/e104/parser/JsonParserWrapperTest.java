/*
 * Checks JsonParserWrapper against both envelope shapes of the old API. Each test hands the same
 * raw JSON text to more than one parser method: fromJson reads the payload into a Job, and
 * getMsgNo and getMsgString read the error fields. The parser is created once as a field and holds
 * no input between calls.
 */
package com.e104.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.e104.entity.job.Job;

import org.junit.Test;

/**
 * The old API answers {"STATUS": "1", "OBJECT": {...}} on success and puts ERR_NO / ERR_MSG in
 * OBJECT on failure; JsonParserWrapper reads both shapes.
 */
public class JsonParserWrapperTest {

    private final JsonParserWrapper parser = new JsonParserWrapper();

    @Test
    public void successReadsThePayloadFromObject() {
        String json = "{\"STATUS\":\"1\",\"OBJECT\":{\"JOBNO\":\"123\",\"J\":\"abc\",\"CONAME\":\"Acme\"}}";

        Job job = parser.fromJson(json, Job.class);

        assertEquals("123", job.getJobno());
        assertEquals("Acme", job.getConame());
        // A success body has no ERR_NO, and getMsgNo gives an empty string for it rather than
        // null.
        assertEquals("", parser.getMsgNo(json));
    }

    @Test
    public void failureGivesNoPayloadButTheErrorNumberAndMessage() {
        String json = "{\"STATUS\":\"0\",\"OBJECT\":{\"ERR_NO\":\"309\",\"ERR_MSG\":\"login expired\"}}";

        assertNull(parser.fromJson(json, Job.class));
        assertEquals("309", parser.getMsgNo(json));
        assertEquals("login expired", parser.getMsgString(json));
    }
}
