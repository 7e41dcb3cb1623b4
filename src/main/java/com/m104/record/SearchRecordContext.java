/*
 * Wraps whichever record strategy the factory builds from a cursor row and forwards description,
 * search field and model calls to it. Until a strategy is set, it returns "", an empty SearchField
 * and null.
 */
package com.m104.record;

import android.database.Cursor;

import com.m104.search.model.SearchField;

public class SearchRecordContext {

    private SearchRecordStrategy searchRecordStrategy;
    private SearchRecordFactory searchRecordFactory = new SearchRecordFactory();

    public SearchRecordContext() {
    }

    public void setSearchRecordStrategy(Cursor cursor){
        // A null cursor keeps the earlier strategy instead of clearing it.
        if(cursor != null){
            searchRecordStrategy = searchRecordFactory.getSearchRecordStrategy(cursor);
        }
    }

    public String getDescription(){
        return searchRecordStrategy != null ? searchRecordStrategy.getDescription() : "";
    }

    public SearchField getSearchField() {
        return searchRecordStrategy != null ? searchRecordStrategy.getSearchField() : new SearchField();
    }

    public <T> T getSearchModel() {
        return searchRecordStrategy != null ? searchRecordStrategy.getSearchRecord() : null;
    }
}
