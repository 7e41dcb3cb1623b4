/*
 * Holds one saved search as an id, a TYPE, a params string, a date and two string maps, and
 * decides when two histories count as the same search. Every map coming in through a constructor
 * or setter is copied into a new TreeMap, and a null map is replaced by an empty one, so the map
 * getters never return null. isHistoryEquals compares type, params and both maps, while
 * isHistoryEqualsNotStrict looks only at params plus a company-type guard. Reading the label map
 * through its getter also prunes it, so equality checks and the copy constructor can change label
 * contents as a side effect.
 */
package com.m104.presentation.domain;

import com.m104.presentation.model.base.BaseModel;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class SearchHistory implements BaseModel {
    /**
     * Only field fixed after construction; every other field has a setter.
     */
    private final String id;
    private TYPE type;
    private String params;
    private String date;
    /**
     * TreeMap keeps keys in sorted order, which is the order toString prints them in.
     */
    private TreeMap<String, String> queryString;
    private TreeMap<String, String> queryStringLabel;

    public SearchHistory(String id, TYPE type, String params, String date, Map<String, String> queryString, Map<String, String> queryStringLabel) {
        this.id = id;
        this.type = type;
        this.params = params;
        this.date = date;
        // Copying means later edits to the caller's map do not reach this history.
        if (queryString != null) {
            this.queryString = new TreeMap<>(queryString);
        } else {
            this.queryString = new TreeMap<>();
        }
        if (queryStringLabel != null) {
            this.queryStringLabel = new TreeMap<>(queryStringLabel);
        } else {
            this.queryStringLabel = new TreeMap<>();
        }
    }

    /**
     * Reads labels through getQueryStringLabel, so one entry with value "null" is removed from the
     * source before the copy is made.
     */
    public SearchHistory(SearchHistory another) {
        this.id = another.getId();
        this.type = another.getType();
        this.params = another.getParams();
        this.date = another.getDate();
        this.queryString = new TreeMap<>(another.getQueryString());
        this.queryStringLabel = new TreeMap<>(another.getQueryStringLabel());
    }

    @Override
    public String getId() {
        return id;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live map, so a caller's edits change this history and its equality results.
     */
    public Map<String, String> getQueryString() {
        return queryString;
    }

    public void setQueryString(Map<String, String> queryString) {
        if (queryString != null) {
            this.queryString = new TreeMap<>(queryString);
        } else {
            this.queryString = new TreeMap<>();
        }
    }

    public Map<String, String> getQueryStringLabel() {
        // Each call removes at most one entry whose value is the literal string "null", taking the
        // first match in key order; labels {a="null", b="null"} become {b="null"} after one call
        // and empty after two.
        if (queryStringLabel != null && queryString.values() != null)
            queryStringLabel.values().remove("null");
        return queryStringLabel;
    }

    public void setQueryStringLabel(Map<String, String> queryStringLabel) {
        if (queryStringLabel != null) {
            this.queryStringLabel = new TreeMap<>(queryStringLabel);
        } else {
            this.queryStringLabel = new TreeMap<>();
        }
    }

    /**
     * Ignores id and date, so two searches saved at different times still match; because it calls
     * getQueryStringLabel, it can prune labels on both objects.
     */
    public boolean isHistoryEquals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHistory)) return false;
        SearchHistory that = (SearchHistory) o;
        return this.getType() == that.getType() &&
                Objects.equals(this.getParams(), that.getParams()) &&
                Objects.equals(this.getQueryString(), that.getQueryString()) &&
                Objects.equals(this.getQueryStringLabel(), that.getQueryStringLabel());
    }

    // A company history only matches another company history; otherwise the params decide
    public boolean isHistoryEqualsNotStrict(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHistory)) return false;
        SearchHistory that = (SearchHistory) o;
        // With params "x" on both sides, COMPANY versus JOB gives false, JOB versus PART_TIME
        // gives true, and COMPANY versus COMPANY gives true.
        return ((this.getType() == TYPE.TYPE_COMPANY || that.getType() == TYPE.TYPE_COMPANY)
                && this.getType() != that.getType()
                && Objects.equals(this.getParams(), that.getParams()))
                ? false : Objects.equals(this.getParams(), that.getParams());
    }

    @Override
    public String toString() {
        // Reads the fields directly, so labels print before any getter pruning.
        return String.format("SearchHistory: %s, Date: %s, IDs: %s, Labels: %s", type, date, queryString, queryStringLabel);
    }

    public enum TYPE {
        TYPE_ALL_JOB_BUT_NO_SHOW_RECENT,
        TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT,
        TYPE_JOB,
        TYPE_COMPANY,
        TYPE_PART_TIME;
    }
}
