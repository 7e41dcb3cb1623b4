/*
 * Turns database cursor rows into typed objects or string maps. Each column's value is read as a
 * string into a map, which is then either round-tripped through Gson JSON into a target class or
 * bound with MapBinder. The getDataSource overloads walk the whole cursor and then close it, while
 * getDataSource_ reads only the current row and leaves the cursor open.
 */
package com.m104.record;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import unnamed.MapBinder;

public class SearchRecordTransformHelper {

    public SearchRecordTransformHelper() {
    }

    /**
     * An empty cursor gives an empty list. If a row fails to convert, the exception is printed and
     * the rows converted before it are still returned. The cursor is always closed.
     */
    public static <T> List<T> getDataSource(Cursor cursor, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        Map<String, String> map = new HashMap<String, String>();
        Gson helper = new Gson();
        try {
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                // One map can be reused for every row because it is serialized to JSON before the
                // next row overwrites it.
                map.clear();
                for (int i = 0; i < columnCount; i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                String mapStr = helper.toJson(map);
                T t = helper.fromJson(mapStr, clazz);//必须是臭属性匹配的JSON字符串
                result.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return result;

    }

    public static LinkedHashMap<String, Map<String, String>> getDataSource(Cursor cursor) {
        LinkedHashMap<String, Map<String, String>> result = new LinkedHashMap<>();
        Map<String, String> map = new HashMap<String, String>();
        Gson helper = new Gson();
        try {
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                // each row keeps its own map, since it is stored in the result
                map = new HashMap<String, String>();
                for (int i = 0; i < columnCount; i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }

                String mapStr = helper.toJson(map);
                SearchRecordModel model = helper.fromJson(mapStr, SearchRecordByJob.class);
                // A later row with the same type replaces the earlier map but keeps the first
                // row's position in iteration order.
                result.put(model.getType(), map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return result;

    }

    public static <T> T getDataSource_(Cursor cursor, Class<T> clazz) {
        Map<String, String> map = new HashMap<String, String>();
        // The cursor is neither moved nor closed, so the caller must position it first; returns
        // null if binding throws.
        int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            map.put(cursor.getColumnName(i), cursor.getString(i));
        }
        T t = null;
        try {
            t = MapBinder.bindMap(map, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Unlike getDataSource, parse failures here propagate to the caller.
     */
    public static <T> T transformRecordData(Map<String, String> map, Class<T> clazz) {
        Gson helper = new Gson();
        String mapStr = helper.toJson(map);
        return helper.fromJson(mapStr, clazz);//必须是臭属性匹配的JSON字符串
    }

    private String getColumnValue(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }


    public void getSearchRecordByJob(Cursor cursor) {
        SearchRecordByJob searchRecordByJob = new SearchRecordByJob();
        searchRecordByJob.setKws(getColumnValue(cursor, "kws"));
    }
}
