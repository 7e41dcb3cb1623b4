/*
 * Room row of one past search: what was searched (TYPE), the text shown for it, the query and its
 * labels as maps (stored as JSON through RoomConverter), the ISO-8601 date and the time it was
 * saved. A uid of 0 lets Room assign the next id; an equal search replaces the older row.
 */
package com.m104.presentation.data.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Map;

@Entity(tableName = "search_history")
public class SearchHistoryEntity {

    /**
     * Stored by ordinal (RoomConverter), so new constants go at the end.
     */
    public enum TYPE {
        TYPE_JOB,
        TYPE_COMPANY,
        TYPE_PART_TIME,
        TYPE_ALL_JOB_BUT_NO_SHOW_RECENT,
        TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int uid;

    @ColumnInfo(name = "type")
    private TYPE type;

    @ColumnInfo(name = "display_text")
    private String displayText;

    @ColumnInfo(name = "query_string")
    private Map<String, String> queryString;

    @ColumnInfo(name = "query_string_label")
    private Map<String, String> queryStringLabel;

    @ColumnInfo(name = "date")
    private String date;

    @ColumnInfo(name = "timestamp")
    private Long timestamp;

    public SearchHistoryEntity() {
    }

    @Ignore
    public SearchHistoryEntity(TYPE type, String displayText, Map<String, String> queryString,
                               Map<String, String> queryStringLabel, String date, Long timestamp) {
        this.type = type;
        this.displayText = displayText;
        this.queryString = queryString;
        this.queryStringLabel = queryStringLabel;
        this.date = date;
        this.timestamp = timestamp;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public Map<String, String> getQueryString() {
        return queryString;
    }

    public void setQueryString(Map<String, String> queryString) {
        this.queryString = queryString;
    }

    public Map<String, String> getQueryStringLabel() {
        return queryStringLabel;
    }

    public void setQueryStringLabel(Map<String, String> queryStringLabel) {
        this.queryStringLabel = queryStringLabel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
