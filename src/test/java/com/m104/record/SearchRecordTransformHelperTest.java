/*
 * Passes an in-memory MatrixCursor with two rows to SearchRecordTransformHelper.getDataSource. It
 * checks that the result maps each row's type value to that row's column values.
 */
package com.m104.record;

import android.database.MatrixCursor;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Stored search records read from a cursor, keyed by their record type. */
@RunWith(RobolectricTestRunner.class)
public class SearchRecordTransformHelperTest {

    @Test
    public void rowsAreKeyedByTheirType() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"type", "kws"});
        cursor.addRow(new Object[]{"1", "android"});
        cursor.addRow(new Object[]{"3", "harbor"});

        Map<String, Map<String, String>> records = SearchRecordTransformHelper.getDataSource(cursor);

        // The two rows have distinct types and so give two entries, because rows of one type would
        // share a single map key.
        assertEquals(2, records.size());
        assertEquals("android", records.get("1").get("kws"));
        assertEquals("harbor", records.get("3").get("kws"));
    }
}
