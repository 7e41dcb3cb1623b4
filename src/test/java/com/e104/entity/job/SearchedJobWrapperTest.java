package com.e104.entity.job;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A page of the old job search: the list screens page on from the counts the server sends as text
 * (RECORDCOUNT, TOTALPAGE), which read as numbers, and as 0 when absent or not a number.
 */
public class SearchedJobWrapperTest {

    @Test
    public void pageCountsAreReadFromTheTextFields() {
        String json = "{\"RECORDCOUNT\":\"45\",\"TOTALPAGE\":\"3\",\"PAGE\":\"2\",\"PAGECOUNT\":\"20\","
                + "\"LIST\":[{\"JOBNO\":\"1\",\"NAME\":\"Acme\"},{\"JOBNO\":\"2\",\"NAME\":\"Beta\"}]}";

        SearchedJobWrapper page = new Gson().fromJson(json, SearchedJobWrapper.class);

        assertEquals(45, page.getTotalCount());
        assertEquals(3, page.getTotalPage());
        assertEquals(2, page.getPage());
        assertEquals(2, page.getList().size());
        assertEquals("Beta", page.getList().get(1).getName());
    }

    @Test
    public void missingOrBrokenCountsReadAsZero() {
        SearchedJobWrapper page = new Gson().fromJson("{\"TOTALPAGE\":\"n/a\"}", SearchedJobWrapper.class);

        assertEquals(0, page.getTotalPage());
        assertEquals(0, page.getTotalCount());
    }
}
