/*
 * Contract for a saved search record: summary text, SearchField, and the record itself.
 */
package com.m104.record;

import com.m104.search.model.SearchField;

public interface SearchRecordStrategy {
    String getDescription();
    SearchField getSearchField();
    <T> T getSearchRecord();
}
