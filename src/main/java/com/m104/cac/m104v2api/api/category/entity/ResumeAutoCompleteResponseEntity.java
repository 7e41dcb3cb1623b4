/*
 * Holds the body of the resume company autocomplete call. Its SUGGESTION array decodes into the
 * ResumeCompanyAutoCompleteEntity subclass rather than the base entity.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeAutoCompleteResponseEntity {
    @SerializedName("SUGGESTION") private List<ResumeCompanyAutoCompleteEntity> suggestion;

    public List<ResumeCompanyAutoCompleteEntity> getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(List<ResumeCompanyAutoCompleteEntity> suggestion) {
        this.suggestion = suggestion;
    }
}
