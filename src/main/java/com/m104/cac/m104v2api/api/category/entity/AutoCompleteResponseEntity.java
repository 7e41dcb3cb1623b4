/*
 * Holds the body of the company, major, job-title and skill autocomplete calls. Gson fills the
 * SUGGESTION array into a list of AutoCompleteEntity.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteResponseEntity {
    @SerializedName("SUGGESTION") private List<AutoCompleteEntity> suggestion;

    public List<AutoCompleteEntity> getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(List<AutoCompleteEntity> suggestion) {
        this.suggestion = suggestion;
    }
}
