/*
 * One certificate of a language as SearchFilterDao.getCertForLang reads it from the language tree:
 * its id, its description and whether it takes a score. Room maps the selected columns by name;
 * this is a query result, not a table.
 */
package com.m104.presentation.data.entity.db;

import androidx.room.ColumnInfo;

public class LangCertEntity {
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "description")
    private String description;

    @ColumnInfo(name = "is_support_score")
    private Integer isSupportScore;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsSupportScore() {
        return isSupportScore;
    }

    public void setIsSupportScore(Integer isSupportScore) {
        this.isSupportScore = isSupportScore;
    }
}
