package com.m104.presentation.util.utilities;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The ad and push links carry their parameters as a query string that ParserUtil reads.
 */
public class ParserUtilTest {

    @Test
    public void repeatedKeysAreJoinedAndBareKeysAreKept() {
        Map<String, String> expected = new HashMap<>();
        expected.put("jobcat", "2007001000,2007002000");
        expected.put("keyword", "android");
        expected.put("flag", "");

        assertEquals(expected, ParserUtil.splitQuery("jobcat=2007001000&keyword=android&jobcat=2007002000&flag"));
    }
}
