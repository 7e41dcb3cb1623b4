/*
 * One language certificate that can be chosen for a language: its id, its description and whether
 * it takes a score (1 means it does; null or any other value means it does not).
 */
package com.m104.presentation.domain.function.filter.interactor.model;

public class LangCertModel {

    private final Long id;
    private final String description;
    private final Integer isSupportScore;

    public LangCertModel(Long id, String description, Integer isSupportScore) {
        this.id = id;
        this.description = description;
        this.isSupportScore = isSupportScore;
    }

    public Long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIsSupportScore() {
        return isSupportScore;
    }
}
