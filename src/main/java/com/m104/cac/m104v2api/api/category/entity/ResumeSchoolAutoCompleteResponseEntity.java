/*
 * Holds the body of the school autocomplete call. Gson fills the SUGGESTION array into a list of
 * ResumeSchoolAutoCompleteEntity, which is null if the key is absent.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeSchoolAutoCompleteResponseEntity {
    @SerializedName("SUGGESTION") private List<ResumeSchoolAutoCompleteEntity> suggestion;

    public List<ResumeSchoolAutoCompleteEntity> getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(List<ResumeSchoolAutoCompleteEntity> suggestion) {
        this.suggestion = suggestion;
    }
}
